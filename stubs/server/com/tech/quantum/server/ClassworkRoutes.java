/*
 * Part of the stand-in school server (see SchoolServer): classwork, homework and its submission,
 * the downloads (assignments, study material, syllabus, other), subjects and the class time table.
 */
package com.tech.quantum.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.tech.quantum.server.SchoolServer.ok;
import static com.tech.quantum.server.SchoolServer.reply;
import static com.tech.quantum.server.SchoolServer.str;

final class ClassworkRoutes {
    private ClassworkRoutes() {
    }

    static void register(SchoolServer s) {
        s.on("apischool/getStudentHomework", r -> {
            JsonObject student = s.find("students", "id", r.field("id"));
            if (student == null) return reply("0", "No student found");
            JsonArray list = forClass(s, "homework", str(student, "class_id"), str(student, "section_id"));
            for (JsonElement e : list) {
                JsonObject hw = e.getAsJsonObject();
                JsonObject sub = submission(s, str(hw, "id"), r.field("id"));
                hw.addProperty("status", sub == null ? "Pending" : str(sub, "status"));
                for (String key : new String[]{"date", "comment", "document1"}) hw.addProperty(key, sub == null ? "" : str(sub, key));
                urls(s, hw, "document", "document1");
            }
            JsonObject data = new JsonObject();
            data.add("homeworklist", list);
            return ok("Homework", data);
        });
        Map<String, String> downloads = new LinkedHashMap<>();
        downloads.put("apischool/getAssignmentDetail", "assignment");
        downloads.put("apischool/getStudyMaterial", "study_material");
        downloads.put("apischool/getSyllabus", "syllabus");
        downloads.put("apischool/getOtherList", "other");
        downloads.forEach((path, kind) -> s.on(path, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : forClass(s, "downloads", r.field("class_id"), r.field("section_id"))) {
                if (str(e.getAsJsonObject(), "kind").equals(kind)) list.add(urls(s, e.getAsJsonObject(), "file"));
            }
            return ok("Downloads", list);
        }));
        s.on("apischool/getStudentClasswork", r -> {
            JsonObject student = s.find("students", "id", r.field("id"));
            if (student == null) return reply("0", "No student found");
            JsonArray list = forClass(s, "classwork", str(student, "class_id"), str(student, "section_id"));
            list.forEach(e -> urls(s, e.getAsJsonObject(), "document"));
            JsonObject data = new JsonObject();
            data.add("classworklist", list);
            return ok("Classwork", data);
        });
        s.on("studentApi/homeWorkSubmit", r -> {
            String id = r.field("homework_id"), studentId = r.field("student_id");
            if (s.find("homework", "id", id) == null || !r.files.containsKey("file")) return reply("0", "No homework or file");
            JsonObject sub = submission(s, id, studentId);
            if (sub == null) {
                sub = new JsonObject();
                sub.addProperty("homework_id", id);
                sub.addProperty("student_id", studentId);
                s.list("homework_submissions").add(sub);
            }
            sub.addProperty("status", "Submitted");
            sub.addProperty("remark", r.field("remark"));
            sub.addProperty("file", s.storeFile("hw_" + id + "_" + studentId + "_" + r.fileNames.get("file"), r.files.get("file")));
            return reply("1", "Homework submitted");
        });
        s.on("apischool/getStudentSubjectList", r -> {
            JsonObject student = s.find("students", "id", r.field("id"));
            if (student == null) return reply("0", "No student found");
            return ok("Subjects", forClass(s, "subjects", str(student, "class_id"), str(student, "section_id")));
        });
        s.on("apischool/getStudentTimetable", r -> {
            JsonObject student = s.find("students", "id", r.field("id"));
            if (student == null) return reply("0", "No student found");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : forClass(s, "timetable", str(student, "class_id"), str(student, "section_id"))) {
                days.computeIfAbsent(str(e.getAsJsonObject(), "day"), d -> new JsonArray()).add(e);
            }
            JsonArray data = new JsonArray();
            days.forEach((day, periods) -> {
                JsonObject o = new JsonObject();
                o.addProperty("day", day);
                o.add("periods", periods);
                data.add(o);
            });
            return ok("Time table", data);
        });
    }

    /** Rows of the list for the class and section; rows with no class id are for every class. */
    private static JsonArray forClass(SchoolServer s, String list, String classId, String sectionId) {
        return s.rows(list, o -> str(o, "class_id").isEmpty()
                || str(o, "class_id").equals(classId) && str(o, "section_id").equals(sectionId));
    }

    private static JsonObject submission(SchoolServer s, String homeworkId, String studentId) {
        for (JsonElement e : s.list("homework_submissions")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "homework_id").equals(homeworkId) && str(o, "student_id").equals(studentId)) return o;
        }
        return null;
    }

    private static JsonObject urls(SchoolServer s, JsonObject row, String... keys) {
        for (String key : keys) row.addProperty(key, s.fileUrl(str(row, key)));
        return row;
    }
}
