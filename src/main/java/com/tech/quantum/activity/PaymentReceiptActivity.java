/*
 * Shows one fee payment receipt, chosen by the "id" intent extra, and offers the matching PDF for
 * download. onCreate binds the views, reads the id into feesId and requests the receipt with the
 * tag "paymentReciept". getResponse copies the fee detail into the text views when the response
 * code is 1. The download click builds its URL from the stored base URL, the child id and the same
 * feesId, so the shown receipt and the PDF refer to one record.
 */
package com.tech.quantum.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.quantum.R;
import com.tech.quantum.interfaces.ApiResponse;
import com.tech.quantum.model.PaymentRecievedModel;
import com.tech.quantum.util.CommonAsyncTask;
import com.tech.quantum.util.ConnectionDetector;
import com.tech.quantum.util.DownloadFile;
import com.tech.quantum.util.SharePreferenceClass;

public class PaymentReceiptActivity extends AppCompatActivity implements ApiResponse {

    SharePreferenceClass prefs;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvRecieptNo)
    TextView tvRecieptNo;
    @BindView(R.id.tvAmountRecieveFrom)
    TextView tvAmountRecieveFrom;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvAmountRecievedBy)
    TextView tvAmountRecievedBy;
    @BindView(R.id.tvTotalAmountDue)
    TextView tvTotalAmountDue;
    @BindView(R.id.tvAmountPaid)
    TextView tvAmountPaid;
    @BindView(R.id.tvBalanceDue)
    TextView tvBalanceDue;
    @BindView(R.id.tvMode)
    TextView tvMode;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.txtDownloadInvoice)
    TextView txtDownloadInvoice;
    @BindView(R.id.tvChecqueNumber)
    TextView tvChecqueNumber;
    /**
     * Set from the intent in onCreate and read again by the download click; it stays null when the
     * extra is absent.
     */
    String feesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_recieved);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Payment Receipt");

        // With no extras at all getExtras() returns null and the getString call throws; the catch
        // logs it, so the screen still opens, with no request sent.
        try {
            if (getIntent().getExtras().getString("id") != null) {
                feesId = getIntent().getExtras().getString("id");
                getPaymentReciept(feesId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        txtDownloadInvoice.setOnClickListener(view -> {
            // The path is appended to the stored base URL; with child id 7 and feesId 42 it ends
            // in StudentApi/pdfdownload/7/42.
            String downloadLink = prefs.getBaseUrl() + "StudentApi/pdfdownload/" + prefs.getChildId() + "/" + feesId;
            DownloadFile downloadFile = new DownloadFile(downloadLink, this);
            downloadFile.downloadFile();
        });
    }

    private void getPaymentReciept(String feesId) {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            CommonAsyncTask asyncTask = new CommonAsyncTask(this);
            // The last argument is the same string getResponse compares serviceName with.
            asyncTask.getPaymentReciept(prefs.getChildId(), feesId, "paymentReciept");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object serviceName) {
        // Replies tagged with any other serviceName are ignored, leaving the views as laid out.
        if (serviceName.equals("paymentReciept")) {
            PaymentRecievedModel paymentRecievedModel = (PaymentRecievedModel) response;
            // A code other than 1 shows a generic toast and fills none of the fields.
            if (paymentRecievedModel.getResponse() ==1) {
                PaymentRecievedModel.Data.FeesDetail fees = paymentRecievedModel.getData().getFeeDetail();
                tvDate.setText(fees.getReceipt_date());
                tvRecieptNo.setText(fees.getReceipt_no());
                tvAmountRecieveFrom.setText(fees.getFather_name());
                tvAmount.setText(fees.getPaid_amount());
                // The receiving party is the school name from preferences, not a field of the
                // reply.
                tvAmountRecievedBy.setText(prefs.getSchoolName());
                tvTotalAmountDue.setText(fees.getPayable_amount());
                // The paid amount fills both this line and the amount line above.
                tvAmountPaid.setText(fees.getPaid_amount());
                tvBalanceDue.setText(fees.getDue_amount());
                tvMode.setText(fees.getPay_mode());
                tvPhone.setText(fees.getFather_phone());
                // The cheque-number view is shown only when the pay mode matches Cheque ignoring
                // case, such as CHEQUE; every other mode hides it.
                if (fees.getPay_mode().equalsIgnoreCase("Cheque")) {
                    tvChecqueNumber.setVisibility(View.VISIBLE);
                }else {
                    tvChecqueNumber.setVisibility(View.GONE);
                }
                tvRemark.setText(fees.getDiscription());
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
