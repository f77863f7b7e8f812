/*
 * Gathers several unrelated callbacks in one class: registrar components, a cursor row check, an
 * identity curve, Bundle decoding and upload of report files. Only g reads kind, choosing between
 * two Bundle layouts.
 */
package app.metrics;

import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.components.ComponentRegistrar;

import ia.v_2;

import j5.q0_2;
import j5.r0_2;
import j5.y_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.metrics.h_2;

import org.json.JSONArray;

import xa.h0_2;
import xa.i0_2;

public final class FirebaseCallbackAdapter implements h_2, g4.f_2.b_2, j5.j_2.a_2, q.a_2, xa.m_2.a_2, lc.q_2.a_2, hg.f_2 {

    public final int kind;

    public FirebaseCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // True when the cursor holds at least one row; the cursor position is not moved.
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public final double f(double objectArg) {
        // Identity curve: the output equals the input.
        return objectArg;
    }

    @Override
    public final j5.j_2 g(Bundle bundle) {
        switch (this.kind) {
            case 2:
                y_2.c_2.a_2 builder = new y_2.c_2.a_2();
                y_2.c_2 clippingConfiguration = y_2.c_2.K;
                // Each value falls back to the matching field of y_2.c_2.K when its key is absent;
                // e.g. a bundle without the L key takes K.F as start.
                long startPositionUs = bundle.getLong(y_2.c_2.L, clippingConfiguration.F);
                // Start must be non-negative; c2.e0_2.i checks this before the value is stored.
                c2.e0_2.i(startPositionUs >= 0);
                builder.a = startPositionUs;
                long endPositionUs = bundle.getLong(y_2.c_2.M, clippingConfiguration.G);
                // End passes when it is Long.MIN_VALUE or non-negative, so -1 fails the check
                // while Long.MIN_VALUE passes.
                boolean endPositionValid = ((endPositionUs == Long.MIN_VALUE) || (endPositionUs >= 0));
                c2.e0_2.i(endPositionValid);
                builder.b = endPositionUs;
                builder.c = bundle.getBoolean(y_2.c_2.N, clippingConfiguration.H);
                builder.d = bundle.getBoolean(y_2.c_2.O, clippingConfiguration.I);
                builder.e = bundle.getBoolean(y_2.c_2.P, clippingConfiguration.J);
                return new y_2.d_2(builder);
            default:
                Bundle playlistBundle = bundle.getBundle(r0_2.H);
                // Fails fast when the entry is missing.
                playlistBundle.getClass();
                q0_2 playlistMetadata = (q0_2) q0_2.M.g(playlistBundle);
                int[] shuffledOrder = bundle.getIntArray(r0_2.I);
                // Same null check for the int array, before its length is read.
                shuffledOrder.getClass();
                return new r0_2(playlistMetadata,
                        shuffledOrder.length == 0 ? Collections.emptyList()
                        : new mf.a_2.a_3(0, shuffledOrder.length, shuffledOrder));
        }
    }

    @Override
    public final void h(boolean accepted) {
        if (accepted) {
            v_2 eventsDispatcher = v_2.a;
            // Work happens only when accepted is true, ia.q0_2.c() is true and i0_2.z() is false;
            // otherwise h does nothing.
            if (ia.q0_2.c() && !i0_2.z()) {
                File[] files;
                File errorReportDirectory = aa.a_2.t();
                // With no directory an empty file array is used, so aa.a_2.M is still called, with
                // an empty JSONArray.
                if (errorReportDirectory != null) {
                    files = errorReportDirectory.listFiles(new h0_2(1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(files, "reportDir.listFiles { dir, name ->\n" +
                            "      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n" +
                            "    }");
                } else {
                    files = new File[0];
                }
                List reports = new ArrayList();
                for (File file : files) {
                    db.a_2 report = new db.a_2(file);
                    // Files whose parsed report lacks b or c are dropped.
                    boolean reportGood = (report.b != null) && (report.c != null);
                    if (reportGood) {
                        reports.add(report);
                    }
                }
                // Sorts the reports in place; at most 1000 of them are sent.
                pn0.s_2.g0(reports, new d7.j_2(2));
                JSONArray jsonArray = new JSONArray();
                int i = 0;
                // Example: 1500 usable reports put indices 0 to 999 of the sorted list into the
                // array, while ia.y_2 still receives the full list.
                while (i < reports.size() && i < 1000) {
                    int current = i;
                    i++;
                    jsonArray.put(reports.get(current));
                }
                aa.a_2.M("error_reports", jsonArray, new ia.y_2(reports));
            }
        }
    }

}
