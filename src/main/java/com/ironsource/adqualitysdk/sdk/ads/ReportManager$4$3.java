package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

final class ReportManager$4$3 extends Task {
    private final ReportManager$4 outer;
    private final JSONObject report;

    ReportManager$4$3(ReportManager$4 outer, JSONObject report) {
        this.outer = outer;
        this.report = report;
    }

    @Override
    public final void run() {
        outer.callback.onReport(report);
    }
}
