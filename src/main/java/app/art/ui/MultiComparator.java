/*
 * Compares two objects using one ordering picked by an integer type. The orderings cover
 * remote-config format and template order, reflected method names, file modification time, boxed
 * longs, natural ordering, a view's top edge, face-detection confidence and subscription order.
 * Each type casts both arguments to the kind it expects, so handing it another kind fails with
 * ClassCastException.
 */
package app.art.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.remoteconfig.RemoteConfigValues;

import co.garrebex.base.data.Ratio;
import co.garrebex.base.data.art_template.PromptTemplate;
import co.garrebex.base.data.remote_config.RemoteConfigSubscription;

import com.google.android.gms.internal.measurement.h2_2;

import facedetection.FaceDetection;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;

/** Comparator whose ordering is selected by the variant it was created with. */
public final class MultiComparator implements Comparator {
    /**
     * Shared instance that orders boxed Longs ascending through Long.compare.
     */
    public static final MultiComparator LONG_ASCENDING = new MultiComparator(5);
    public final int type;

    /**
     * The type selects the ordering used by compare; any value without a case here falls to the
     * subscription-order comparison. The cases that can't compile here are in
     * MultiComparatorUnbuilt (out of the build).
     */
    public MultiComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Ratio ratio = (Ratio) obj;
                Ratio ratio2 = (Ratio) obj2;
                // Ratios rank by where their display name sits in the remote-config format order,
                // which is fetched once for each side on every call; a name missing from that list
                // gets -1 from indexOf, so all unlisted ratios share one key.
                return h2_2.h(Integer.valueOf(RemoteConfigValues.getFormatOrder().indexOf(ratio.displayName())), Integer.valueOf(RemoteConfigValues.getFormatOrder().indexOf(ratio2.displayName())));
            case 1:
                return h2_2.h(((Method) obj).getName(), ((Method) obj2).getName());
            case 4:
                // Newest file first
                long lastModified = ((File) obj2).lastModified() - ((File) obj).lastModified();
                // Reducing the long difference to its sign avoids casting it to int, which would
                // wrap for gaps beyond about 24.8 days in milliseconds. Example: obj modified at
                // 1000 and obj2 at 3000 give 2000, so 1 places obj after obj2.
                if (lastModified == 0) {
                    return 0;
                }
                if (lastModified >= 0) {
                    return 1;
                }
                return -1;
            case 5:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 9:
                // Types 9 and 11 both use natural ordering, so both elements must implement
                // Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 11:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 12:
                // Views with the higher top edge come first; for example, tops of 40 and 100 give
                // -60.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 14:
                PromptTemplate promptTemplate = (PromptTemplate) obj;
                PromptTemplate promptTemplate2 = (PromptTemplate) obj2;
                // Templates rank by the position of their id in the remote-config template order;
                // every id missing from it gets -1.
                return h2_2.h(Integer.valueOf(RemoteConfigValues.getTemplateOrder().indexOf(promptTemplate.getId())), Integer.valueOf(RemoteConfigValues.getTemplateOrder().indexOf(promptTemplate2.getId())));
            case 16:
                return h2_2.h(((FaceDetection) obj).getConfidence(), ((FaceDetection) obj2).getConfidence());
            default:
                // Every type without its own case, 2 and 3 among them, ends here and casts both
                // sides to RemoteConfigSubscription.
                return h2_2.h(((RemoteConfigSubscription) obj).getOrder(), ((RemoteConfigSubscription) obj2).getOrder());
        }
    }
}
