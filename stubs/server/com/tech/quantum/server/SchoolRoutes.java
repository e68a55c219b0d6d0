/*
 * Part of the stand-in school server (see SchoolServer): gallery, complaints, library, hostels,
 * exam schedules and parent-teacher meetings.
 */
package com.tech.quantum.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.tech.quantum.server.SchoolServer.ok;
import static com.tech.quantum.server.SchoolServer.reply;
import static com.tech.quantum.server.SchoolServer.str;

final class SchoolRoutes {
    private SchoolRoutes() {
    }

    static void register(SchoolServer s) {
        s.on("apischool/getImageFolders", r -> ok("Folders", s.rows("image_folders", f -> true)));
        s.on("apischool/getGalleryImage", r -> {
            JsonArray images = s.rows("gallery_images", i -> str(i, "folder_id").equals(r.field("folder_id")));
            for (JsonElement e : images) e.getAsJsonObject().addProperty("image", s.fileUrl(str(e.getAsJsonObject(), "image")));
            return ok("Images", images);
        });
        s.on("apischool/getComplaintType", r -> ok("Complaint types", s.rows("complaint_types", t -> true)));
        s.on("apischool/complaintList", r -> ok("Complaints", s.rows("complaints", c -> str(c, "user_id").equals(r.field("id")))));
        s.on("apischool/addComplain", r -> {
            if (s.find("users", "id", r.field("id")) == null) return reply("0", "No such user");
            for (String key : new String[]{"name", "contact", "description"}) {
                if (r.field(key).isEmpty()) return reply("0", key + " is required");
            }
            String id = String.valueOf(s.list("complaints").size() + 1);
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("user_id", r.field("id"));
            c.addProperty("complaint_type", r.field("complaint"));
            for (String key : new String[]{"name", "contact", "email", "description", "note"}) c.addProperty(key, r.field(key));
            c.addProperty("date", SchoolServer.today());
            c.addProperty("status", "Pending");
            if (r.files.containsKey("file")) {
                c.addProperty("file", s.storeFile("complaint_" + id + "_" + r.fileNames.get("file"), r.files.get("file")));
            }
            s.list("complaints").add(c);
            return reply("1", "Complaint filed");
        });
        s.on("apischool/getLibraryBookLists", r -> s.find("students", "id", r.field("id")) == null
                ? reply("0", "No student found") : ok("Books", s.rows("library_books", b -> true)));
        s.on("apischool/getHostelList", r -> ok("Hostels", s.rows("hostels", h -> true)));
        s.on("apischool/getExamList", r -> ok("Exams", s.rows("exams", e -> ofClass(e, r))));
        s.on("apischool/getExamSchedule", r -> {
            JsonObject exam = s.find("exams", "id", r.field("exam_id"));
            if (exam == null || !ofClass(exam, r)) return reply("0", "No such exam");
            return ok("Exam schedule", s.rows("exam_schedules", p -> str(p, "exam_id").equals(r.field("exam_id"))));
        });
        s.on("apischool/getStudentPtm", r -> ok("Meetings",
                s.rows("ptms", p -> str(p, "student_session_id").equals(r.field("student_session_id")))));
    }

    private static boolean ofClass(JsonObject exam, SchoolServer.Request r) {
        return str(exam, "class_id").equals(r.field("class_id")) && str(exam, "section_id").equals(r.field("section_id"));
    }
}
