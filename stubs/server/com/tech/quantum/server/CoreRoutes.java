/*
 * Part of the stand-in school server (see SchoolServer): school code lookup, login, the school's
 * details, children of a parent, a student's data, the push token, user status and logout.
 */
package com.tech.quantum.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.tech.quantum.server.SchoolServer.ok;
import static com.tech.quantum.server.SchoolServer.reply;
import static com.tech.quantum.server.SchoolServer.str;

final class CoreRoutes {
    private CoreRoutes() {
    }

    static void register(SchoolServer s) {
        JsonObject school = s.data.getAsJsonObject("school");
        s.on("BaseurlApi/getbaseUrl", r -> {
            if (!str(school, "code").equalsIgnoreCase(r.field("code").trim())) return reply("0", "Invalid school code");
            JsonObject data = new JsonObject();
            data.addProperty("base_url", s.url());
            return ok("School found", data);
        });
        s.on("apischool/getSchoolData", r -> {
            JsonObject data = school.deepCopy();
            data.remove("code");
            data.addProperty("logo", s.fileUrl(str(school, "logo")));
            return ok("School details", data);
        });
        s.on("apischool/login", r -> {
            JsonObject user = s.find("users", "username", r.field("username"));
            if (user == null || !str(user, "password").equals(r.field("password"))) {
                return reply("0", "Invalid username or password");
            }
            if (!str(user, "is_active").equalsIgnoreCase("yes")) return reply("0", "Your account is disabled");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "username", "role", "name", "image"}) data.addProperty(key, str(user, key));
            data.addProperty("student_id", user.getAsJsonArray("student_ids").get(0).getAsString());
            data.addProperty("session_id", str(school, "session_id"));
            return ok("Login successful", data);
        });
        s.on("AuthApi/saveUserAccessToken", r -> {
            JsonObject user = s.find("users", "id", r.field("user_id"));
            if (user == null) return reply("0", "No such user");
            user.addProperty("user_token", r.field("user_token"));
            return reply("1", "Token saved");
        });
        s.on("NotificationApischool/logoutRemoveToken", r -> {
            JsonObject user = s.find("users", "id", r.field("user_id"));
            if (user == null) return reply("0", "No such user");
            user.addProperty("user_token", "");
            return reply("1", "Logged out");
        });
        s.on("AuthApi/checkUserStatus", r -> {
            JsonObject user = s.find("users", "id", r.field("user_id"));
            if (user == null) return reply("0", "No such user");
            JsonObject access = new JsonObject();
            access.addProperty("user_token", str(user, "user_token"));
            JsonObject data = new JsonObject();
            data.addProperty("user_status", str(user, "is_active"));
            data.add("access_data", access);
            return ok("User status", data);
        });
        s.on("apischool/getParentChilds", r -> {
            JsonObject user = s.find("users", "id", r.field("id"));
            if (user == null) return reply("0", "No such user");
            JsonArray children = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("student_ids")) {
                JsonObject student = s.find("students", "id", id.getAsString());
                JsonObject child = new JsonObject();
                child.addProperty("student_id", str(student, "id"));
                child.addProperty("name", str(student, "firstname") + " " + str(student, "lastname"));
                child.addProperty("image", s.fileUrl(str(student, "image")));
                child.addProperty("class_name", str(student, "class_name"));
                child.addProperty("section", str(student, "section"));
                children.add(child);
            }
            return ok("Children", children);
        });
        s.on("apischool/getStudentData", r -> {
            JsonObject student = s.find("students", "id", r.field("id"));
            if (student == null) return reply("0", "No student found");
            JsonObject copy = student.deepCopy();
            for (String key : new String[]{"image", "father_pic", "mother_pic", "guardian_pic"}) {
                copy.addProperty(key, s.fileUrl(str(student, key)));
            }
            JsonObject data = new JsonObject();
            data.add("student", copy);
            return ok("Student data", data);
        });
    }
}
