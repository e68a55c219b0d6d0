/*
 * Part of the stand-in school server (see SchoolServer): notices, the attendance calendar and
 * month totals (dates in Bikram Sambat), the report card and password change.
 */
package com.tech.quantum.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hornet.dateconverter.DateConverter;

import static com.tech.quantum.server.SchoolServer.ok;
import static com.tech.quantum.server.SchoolServer.reply;
import static com.tech.quantum.server.SchoolServer.str;

final class DashboardRoutes {
    private static final String TYPES = "PLAHF";
    private static final String[] TOTALS = {"total_present", "total_late", "total_absent", "total_holiday", "total_half_day"};

    private DashboardRoutes() {
    }

    static void register(SchoolServer s) {
        s.on("apischool/getNotification", r -> {
            String type = r.field("type");
            if (s.find(type.equals("student") ? "students" : "users", "id", r.field("id")) == null) return reply("0", "No record found");
            return ok("Notices", s.rows("notices", n -> n.getAsJsonArray("for").contains(new JsonPrimitive(type))));
        });
        s.on("apischool/monthlist", r -> names(s.list("bs_months"), true));
        s.on("apischool/yearList", r -> names(s.list("bs_years"), false));
        s.on("apischool/attendanceReport", r -> {
            if (s.find("students", "student_session_id", r.field("student_session_id")) == null) return reply("0", "No record found");
            // The marks of that month in the current BS year.
            int[] counts = new int[TYPES.length()];
            for (JsonElement e : s.rows("attendance", a -> str(a, "student_session_id").equals(r.field("student_session_id"))
                    && str(a, "date").startsWith(SchoolServer.today().substring(0, 5) + String.format("%02d", Integer.parseInt(r.field("month_number")))))) {
                counts[TYPES.indexOf(str(e.getAsJsonObject(), "type"))]++;
            }
            JsonObject data = new JsonObject();
            for (int i = 0; i < TOTALS.length; i++) data.addProperty(TOTALS[i], String.valueOf(counts[i]));
            return ok("Attendance report", data);
        });
        s.on("apischool/calendarApi", r -> {
            String session = r.field("student_session_id");
            JsonObject answer = new JsonObject();
            if (s.find("students", "student_session_id", session) == null) {
                answer.addProperty("response", 0);
                return answer;
            }
            int year = Integer.parseInt(r.field("year")), month = Integer.parseInt(r.field("month"));
            DateConverter dc = new DateConverter();
            int first = dc.getFirstWeekDayMonth(year, month);
            // A BS month has 29 to 32 days, so the weekday shift to the next month gives its length.
            int days = 28 + Math.floorMod(dc.getFirstWeekDayMonth(month == 12 ? year + 1 : year, month % 12 + 1) - first, 7);
            JsonArray weeks = new JsonArray();
            JsonArray week = new JsonArray();
            for (int d = 1; d <= days; d++) {
                String date = String.format("%d-%02d-%02d", year, month, d);
                JsonArray marks = s.rows("attendance", a -> str(a, "student_session_id").equals(session) && str(a, "date").equals(date));
                String type = marks.size() == 0 ? "" : str(marks.get(0).getAsJsonObject(), "type");
                JsonObject day = new JsonObject();
                day.addProperty("att_type", type);
                day.addProperty("attendence_type_id", type.isEmpty() ? "" : String.valueOf(TYPES.indexOf(type) + 1));
                day.addProperty("is_active", "yes");
                day.addProperty("student_session_id", session);
                day.addProperty("date", date);
                day.addProperty("key", String.valueOf(d));
                JsonObject cell = new JsonObject();
                cell.add("object", day);
                week.add(cell);
                if ((first - 1 + d) % 7 == 0 || d == days) {
                    weeks.add(week);
                    week = new JsonArray();
                }
            }
            JsonObject dates = new JsonObject();
            dates.addProperty("month", String.valueOf(month));
            dates.addProperty("year", String.valueOf(year));
            JsonObject data = new JsonObject();
            data.add("napaliDates", dates);
            data.add("attendaence", weeks);
            answer.addProperty("response", 1);
            answer.add("data", data);
            return answer;
        });
        s.on("apischool/getStudentExamsList", r -> {
            JsonArray exams = s.rows("report_cards", c -> str(c, "student_id").equals(r.field("id")));
            for (JsonElement exam : exams) {
                for (JsonElement e : exam.getAsJsonObject().getAsJsonArray("exam_result")) {
                    JsonObject result = e.getAsJsonObject();
                    int total = 0;
                    for (String part : new String[]{"theory", "practical"}) {
                        if (!result.get(part).isJsonNull()) total += result.getAsJsonObject(part).get("get_marks").getAsInt();
                    }
                    result.addProperty("total_marks", String.valueOf(total));
                }
            }
            JsonObject data = new JsonObject();
            data.add("examSchedule", exams);
            return ok("Report card", data);
        });
        s.on("apischool/changePassword", r -> {
            JsonObject user = s.find("users", "id", r.field("id"));
            boolean done = user != null && str(user, "password").equals(r.field("current_pass"));
            if (done) user.addProperty("password", r.field("new_pass"));
            JsonObject answer = new JsonObject();
            answer.addProperty("response", done ? 1 : 0);
            answer.addProperty("msg", done ? "Password changed" : "Old password is incorrect");
            return answer;
        });
    }

    /** [{id, name}] of the names: ids count from 1 for months, years are their own id. */
    private static JsonObject names(JsonArray names, boolean counted) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", counted ? String.valueOf(i + 1) : names.get(i).getAsString());
            o.addProperty("name", names.get(i).getAsString());
            list.add(o);
        }
        return ok("List", list);
    }
}
