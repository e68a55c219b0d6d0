/*
 * Part of the stand-in school server (see SchoolServer): online exams (questions, answers, result),
 * online classes and their time table.
 */
package com.tech.quantum.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.tech.quantum.server.SchoolServer.ok;
import static com.tech.quantum.server.SchoolServer.reply;
import static com.tech.quantum.server.SchoolServer.str;

final class OnlineRoutes {
    private OnlineRoutes() {
    }

    static void register(SchoolServer s) {
        s.on("StudentApi/getExamDetails", r -> {
            JsonObject student = s.find("students", "student_session_id", r.field("student_session_id"));
            if (student == null) return reply("0", "No student found");
            JsonArray exams = s.rows("online_exams", e -> str(e, "class_id").equals(str(student, "class_id")));
            for (JsonElement e : exams) {
                JsonObject exam = e.getAsJsonObject();
                exam.addProperty("total_question", String.valueOf(questions(s, str(exam, "id")).size()));
            }
            return ok("Online exams", exams);
        });
        s.on("studentApi/viewExamQuestions", r -> {
            JsonArray questions = questions(s, r.field("exam_id"));
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                q.remove("correct");
                q.addProperty("answer", answer(s, r.field("student_session_id"), str(q, "id")));
            }
            return ok("Questions", questions);
        });
        s.on("StudentApi/SaveExamQuestion", r -> {
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                s.list("online_answers").asList().removeIf(o -> mine(o.getAsJsonObject(), str(a, "student_session_id"), str(a, "question_id")));
                s.list("online_answers").add(a);
            }
            return reply("1", "Exam submitted");
        });
        s.on("StudentApi/viewExamPublishReport", r -> {
            JsonObject exam = s.find("online_exams", "id", r.field("exam_id"));
            if (exam == null || !str(exam, "is_published").equals("1")) return reply("0", "Result not published yet");
            JsonArray questions = questions(s, str(exam, "id"));
            int total = questions.size(), correct = 0, wrong = 0;
            for (JsonElement e : questions) {
                String answer = answer(s, r.field("student_session_id"), str(e.getAsJsonObject(), "id"));
                if (answer.equals(str(e.getAsJsonObject(), "correct"))) correct++;
                else if (!answer.isEmpty()) wrong++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("exam", str(exam, "exam"));
            data.addProperty("total_question", String.valueOf(total));
            data.addProperty("correct_answer", String.valueOf(correct));
            data.addProperty("wrong_answer", String.valueOf(wrong));
            data.addProperty("not_attempted", String.valueOf(total - correct - wrong));
            data.addProperty("score", correct + "/" + total);
            return ok("Result", data);
        });
        s.on("StudentApi/getOnlineClass", r -> ok("Online classes", s.rows("online_classes",
                c -> str(c, "class_id").equals(r.field("class_id")) && str(c, "section_id").equals(r.field("section_id")))));
        s.on("apischool/getStudentTimetableforOnlineclass", r -> {
            JsonObject student = s.find("students", "id", r.field("id"));
            if (student == null) return reply("0", "No student found");
            JsonArray days = new JsonArray();
            for (String day : new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"}) {
                JsonObject o = new JsonObject();
                o.addProperty("day", day);
                o.add("period_detail", s.rows("online_periods", p -> str(p, "day").equals(day)
                        && str(p, "class_id").equals(str(student, "class_id")) && str(p, "section_id").equals(str(student, "section_id"))));
                days.add(o);
            }
            return ok("Online class time table", days);
        });
    }

    private static JsonArray questions(SchoolServer s, String examId) {
        return s.rows("online_questions", q -> str(q, "exam_id").equals(examId));
    }

    /** The stored answer of a student to a question, or "". */
    private static String answer(SchoolServer s, String studentSessionId, String questionId) {
        JsonArray found = s.rows("online_answers", a -> mine(a, studentSessionId, questionId));
        return found.isEmpty() ? "" : str(found.get(0).getAsJsonObject(), "answer");
    }

    private static boolean mine(JsonObject answer, String studentSessionId, String questionId) {
        return str(answer, "student_session_id").equals(studentSessionId) && str(answer, "question_id").equals(questionId);
    }
}
