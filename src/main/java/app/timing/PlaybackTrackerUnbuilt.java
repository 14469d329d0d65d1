package app.timing;

import android.os.Bundle;

import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.Hm;
import com.google.android.gms.internal.ads.L2_2;
import com.google.android.gms.internal.ads.Tv;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.eE;
import com.google.android.gms.internal.ads.h5_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.xH;

import D2.f_2;

import S9.A_2;
import S9.L1_2;
import S9.M0_2;
import S9.Q_2;
import S9.X0_2;
import S9.i0_2;
import S9.o1_2;
import S9.q1_2;

import java.util.List;
import java.util.Optional;

// PlaybackTracker's ads, media3 and measurement members, moved as they were (its Compose
// repeatable animation spec members are built in PlaybackTracker).
public final class PlaybackTrackerUnbuilt implements a4.g_2, L2_2 {

    public Object delegate;
    public Object source;

    public long chunkSize;
    public long position;

    public PlaybackTrackerUnbuilt(long j) {
        Hm.V(delegate == null);
        chunkSize = j;
        position = j + 65536;
    }

    public static PlaybackTrackerUnbuilt create(f_2 adView, byte[] serverParameters, boolean isTestRequest) throws e5_2, h5_2 {
        adView.o();
        ((F5_2) adView.c).c.b = q5_2.e(serverParameters);
        // Needs at least three non-null elements. A shorter list throws IndexOutOfBoundsException,
        // and a null element throws NullPointerException on unboxing.
        List<Long> responseValues = (List)adView.r(Optional.empty());
        long adsId = responseValues.get(0);
        long requestAgentValue = responseValues.get(1);
        long responseInfo = responseValues.get(2);

        adView.t(adsId, Optional.empty());

        byte[] SHA1Information = xH.l();
        String SHA1 = eE.d.g(SHA1Information.length, SHA1Information);

        String hyphenString;
        // Only test requests get the "-s" suffix on the agent string.
        if (isTestRequest)
            hyphenString = "-s";
        else
            hyphenString = "";

        String userAgent = "3.904631200." + SHA1 + hyphenString;

        PlaybackTrackerUnbuilt tracker = new PlaybackTrackerUnbuilt();
        tracker.delegate = adView;
        tracker.chunkSize = requestAgentValue;
        tracker.position = responseInfo;
        tracker.source = userAgent;

        return tracker;
    }

    @Override
    public long b(com.google.android.gms.internal.ads.F0_2 fVar) {
        long position = this.position;
        if (position >= 0) {
            this.position = -1L;
            // Reports the stored position once as -(position + 2), so 10 becomes -12. The field is
            // then set to -1, and later calls return -1 until position is set again.
            return -(position + 2);
        }
        return -1L;
    }

    @Override
    public F3.E_2 createSeekMap() {
        n3.a_2.h(chunkSize != -1L);
        return new F3.u_2((F3.w_2) delegate, chunkSize, 0);
    }

    @Override
    public void e(long outputPosition) {
        long[] seekPoints = ((F3.v_2) source).a;
        // position takes the value of one entry of source's seek array, not outputPosition itself.
        position = seekPoints[Tv.s(seekPoints, outputPosition, true)];
    }

    @Override
    public long i(F3.q_2 r2) {
        long position = this.position;
        // Same one-shot rule as b(): the first call returns -(position + 2) and later calls return
        // -1.
        if (position >= 0) {
            this.position = -1L;
            return -(position + 2);
        }
        return -1L;
    }

    public boolean recordEngagement(
            long currentTime, boolean screenStateChangeSeen, boolean screenCallsFastAppStartEvent) {
        q1_2 screen = (q1_2) source;

        screen.n1();
        screen.o1();

        long engagementTimeMsec = currentTime - chunkSize;
        i0_2 hub = (i0_2) screen.b;
        boolean firstEngagementEnabled = hub.a();
        Q_2 logger = hub.f;
        if (firstEngagementEnabled) {
            i0_2.e(hub.e);
            hub.e.q.f(System.currentTimeMillis());
        }
        // Short exposures are dropped unless a screen change was seen. chunkSize is left alone
        // here, so the next call measures from the same start.
        if (!screenStateChangeSeen && engagementTimeMsec < 1000) {
            i0_2.g(logger);
            logger.o.f(engagementTimeMsec, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        if (!screenCallsFastAppStartEvent) {
            // Example: chunkSize 1000, position 4000, currentTime 5500 gives 4500 above, replaced
            // here by 1500.
            engagementTimeMsec = currentTime - position;
            position = currentTime;
        }
        i0_2.g(logger);
        logger.o.f(engagementTimeMsec, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagementTimeMsec);
        boolean enabled = !hub.d.B1();
        X0_2 screenService = hub.l;
        i0_2.f(screenService);
        L1_2.d2(screenService.t1(enabled), bundle, true);
        // Same as !screenCallsFastAppStartEvent. The "_e" event is logged only when position was
        // advanced above.
        if (true ^ screenCallsFastAppStartEvent) {
            M0_2 eventLogger = hub.m;
            i0_2.f(eventLogger);
            eventLogger.u1("auto", bundle, "_e");
        }
        // Resets the start time only after a recorded engagement.
        chunkSize = currentTime;

        // Reschedule the next engagement callback
        o1_2 task = (o1_2) delegate;
        task.c();
        task.b((Long) A_2.q0.a(null));
        return true;
    }

    @Override
    public void startSeek(long j) {
        long[] chunkIndices = ((F3.v_2) source).a;
        position = chunkIndices[n3.t_2.d(chunkIndices, j, true)];
    }

    public PlaybackTrackerUnbuilt() {
    }

    @Override
    public com.google.android.gms.internal.ads.P0_2 zzc() {
        Hm.V(chunkSize != -1L);
        return new com.google.android.gms.internal.ads.I0((F3.w_2) delegate,
            chunkSize,
            0);
    }

    public PlaybackTrackerUnbuilt(long j, int j2) {
        n3.a_2.h(delegate == null);
        chunkSize = j;
        position = j + j2;
    }
}
