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
            JsonArray list = forStudent(s, "homework", r.field("id"));
            if (list == null) return reply("0", "No student found");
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
        String[][] downloads = {{"apischool/getAssignmentDetail", "assignment"}, {"apischool/getStudyMaterial", "study_material"},
                {"apischool/getSyllabus", "syllabus"}, {"apischool/getOtherList", "other"}};
        for (String[] d : downloads) {
            s.on(d[0], r -> {
                JsonArray list = new JsonArray();
                for (JsonElement e : forClass(s, "downloads", r.field("class_id"), r.field("section_id"))) {
                    if (str(e.getAsJsonObject(), "kind").equals(d[1])) list.add(urls(s, e.getAsJsonObject(), "file"));
                }
                return ok("Downloads", list);
            });
        }
        s.on("apischool/getStudentClasswork", r -> {
            JsonArray list = forStudent(s, "classwork", r.field("id"));
            if (list == null) return reply("0", "No student found");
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
            JsonArray list = forStudent(s, "subjects", r.field("id"));
            return list == null ? reply("0", "No student found") : ok("Subjects", list);
        });
        s.on("apischool/getStudentTimetable", r -> {
            JsonArray rows = forStudent(s, "timetable", r.field("id"));
            if (rows == null) return reply("0", "No student found");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : rows) {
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

    /** forClass for the student's class, or null for an unknown student. */
    private static JsonArray forStudent(SchoolServer s, String list, String studentId) {
        JsonObject student = s.find("students", "id", studentId);
        return student == null ? null : forClass(s, list, str(student, "class_id"), str(student, "section_id"));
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
