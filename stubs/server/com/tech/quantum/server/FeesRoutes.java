/*
 * Part of the stand-in school server (see SchoolServer): a student's unpaid fee months and earlier
 * due, the payment key, collecting a payment (marks the months paid, adds a receipt), the receipts,
 * one receipt and its PDF (StudentApi/pdfdownload/{student}/{receipt}).
 */
package com.tech.quantum.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.tech.quantum.server.SchoolServer.ok;
import static com.tech.quantum.server.SchoolServer.reply;
import static com.tech.quantum.server.SchoolServer.str;

final class FeesRoutes {
    private FeesRoutes() {
    }

    static void register(SchoolServer s) {
        s.on("Feedetails/dueFeeList", r -> {
            JsonArray types = new JsonArray();
            JsonArray months = new JsonArray();
            for (JsonObject row : dues(s, r.field("id"))) {
                for (JsonElement g : row.getAsJsonArray("fee_group")) {
                    JsonElement type = g.getAsJsonObject().get("fee_type");
                    if (!types.contains(type)) types.add(type);
                }
                JsonObject month = new JsonObject();
                month.addProperty("month_name", monthName(s, row));
                month.addProperty("total_fee", total(row));
                month.add("fee_group", row.get("fee_group").deepCopy());
                months.add(month);
            }
            JsonObject o = reply("1", "Due fees");
            o.add("fee_type_list", types);
            o.add("fee_month_list", months);
            return o;
        });
        s.on("studentFeeApi/due_fee_months", r -> {
            JsonObject due = s.find("previous_dues", "student_id", r.field("id"));
            if (due == null) return reply("0", "No student found");
            JsonArray months = new JsonArray();
            for (JsonObject row : dues(s, r.field("id"))) {
                JsonObject month = new JsonObject();
                month.addProperty("id", str(row, "month"));
                month.addProperty("name", monthName(s, row));
                months.add(month);
            }
            JsonObject o = reply("1", "Due months");
            o.addProperty("student_due_fee", str(due, "amount"));
            o.add("fee_month_list", months);
            return o;
        });
        s.on("Razorpay/getApikey", r -> {
            JsonObject o = s.data.getAsJsonObject("payment_gateway").deepCopy();
            o.addProperty("response", "1");
            o.addProperty("msg", "Payment key");
            return o;
        });
        s.on("studentFeeApi/collectFees", r -> {
            String student = r.field("id");
            int next = 1;
            for (JsonElement e : s.list("fee_receipts")) next = Math.max(next, e.getAsJsonObject().get("id").getAsInt() + 1);
            int amount = 0;
            for (JsonObject row : dues(s, student)) {
                if (r.fieldList("endmonth[]").contains(str(row, "month"))) {
                    row.addProperty("receipt_id", String.valueOf(next));
                    amount += total(row);
                }
            }
            if (amount == 0) return reply("0", "No due month to collect");
            JsonObject due = s.find("previous_dues", "student_id", student);
            amount += due.get("amount").getAsInt();
            due.addProperty("amount", "0");
            JsonObject fee = new JsonObject();
            fee.addProperty("id", String.valueOf(next));
            fee.addProperty("student_id", student);
            fee.addProperty("session_id", str(s.data.getAsJsonObject("school"), "session_id"));
            fee.addProperty("receipt_no", String.format("R-%04d", next));
            fee.addProperty("receipt_date", SchoolServer.today());
            for (String key : new String[]{"payable_amount", "paid_amount"}) fee.addProperty(key, String.valueOf(amount));
            fee.addProperty("due_amount", "0");
            fee.addProperty("cancel_amount", "0");
            fee.addProperty("pay_mode", "Khalti");
            fee.addProperty("discription", r.field("duration"));
            fee.addProperty("transaction_id", r.field("transactionid"));
            s.list("fee_receipts").add(fee);
            return reply("1", "Fees collected");
        });
        s.on("apischool/getStudentFees", r -> {
            JsonObject data = new JsonObject();
            data.add("fee_data", s.rows("fee_receipts", f -> str(f, "student_id").equals(r.field("id"))
                    && str(f, "session_id").equals(r.field("session_id"))));
            return ok("Fee receipts", data);
        });
        // The app sends the student id as "id" and the receipt id as "stdId".
        s.on("apischool/getStudentFeeReceipt", r -> {
            JsonObject fee = receipt(s, r.field("id"), r.field("stdId"));
            if (fee == null) return reply("0", "No receipt found");
            JsonObject student = s.find("students", "id", r.field("id"));
            JsonObject detail = fee.deepCopy();
            detail.addProperty("father_name", str(student, "father_name"));
            detail.addProperty("father_phone", str(student, "father_phone"));
            JsonObject data = new JsonObject();
            data.add("feeDetail", detail);
            JsonObject o = ok("Receipt", data);
            o.addProperty("response", 1);
            return o;
        });
        s.onDocument("StudentApi/pdfdownload/", ids -> {
            JsonObject fee = ids.length == 2 ? receipt(s, ids[0], ids[1]) : null;
            if (fee == null) return null;
            JsonObject student = s.find("students", "id", ids[0]);
            return SchoolServer.Pdf.of(List.of(str(s.data.getAsJsonObject("school"), "name"),
                    "Fee receipt " + str(fee, "receipt_no") + " of " + str(fee, "receipt_date"),
                    "Student: " + str(student, "firstname") + " " + str(student, "lastname"),
                    "For: " + str(fee, "discription"),
                    "Paid: " + str(fee, "paid_amount") + " by " + str(fee, "pay_mode")));
        });
    }

    /** The student's unpaid fee rows (the data's own objects), in month order. */
    private static List<JsonObject> dues(SchoolServer s, String student) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("student_fees")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "student_id").equals(student) && str(row, "receipt_id").isEmpty()) out.add(row);
        }
        return out;
    }

    private static int total(JsonObject row) {
        int sum = 0;
        for (JsonElement g : row.getAsJsonArray("fee_group")) sum += g.getAsJsonObject().get("amount").getAsInt();
        return sum;
    }

    private static String monthName(SchoolServer s, JsonObject row) {
        return s.list("fee_months").get(Integer.parseInt(str(row, "month")) - 1).getAsString();
    }

    private static JsonObject receipt(SchoolServer s, String student, String id) {
        JsonObject fee = s.find("fee_receipts", "id", id);
        return fee != null && str(fee, "student_id").equals(student) ? fee : null;
    }
}
