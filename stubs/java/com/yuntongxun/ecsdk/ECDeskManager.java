// Stand-in for the IM SDK: customer-service consultations. A start opens a consultation at once;
// finishing one that is not open answers error 404.
package com.yuntongxun.ecsdk;

import java.util.HashSet;
import java.util.Set;

public class ECDeskManager {
    public interface OnStartConsultationListener {
        void onStartConsultation(ECError error, String consultationId);
    }

    public interface OnFinishConsultationListener {
        void onFinishConsultation(ECError error, String consultationId);
    }

    private final Set<String> open = new HashSet<String>();
    private int count;

    public void startConsultation(String agent, final OnStartConsultationListener listener) {
        final String id = agent + "#" + (++count);
        open.add(id);
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartConsultation(new ECError(ECError.SUCCESS, null), id);
            }
        });
    }

    public void finishConsultation(final String consultationId, final OnFinishConsultationListener listener) {
        final ECError error = open.remove(consultationId) ? new ECError(ECError.SUCCESS, null)
                : new ECError(404, "no such consultation");
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinishConsultation(error, consultationId);
            }
        });
    }
}
