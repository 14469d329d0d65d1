package app.art.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.remoteconfig.RemoteConfigValues;

import co.garrebex.base.data.Ratio;
import co.garrebex.base.data.art_template.PromptTemplate;
import co.garrebex.base.data.remote_config.RemoteConfigSubscription;

import com.google.android.gms.internal.measurement.h2_2;

import core.ComparisonUtil;
import core.SortKey;
import facedetection.FaceDetection;
import keys.SortableKey;
import layout.SizeSpec;
import members.NamedMember;
import nodes.NamedNode;
import ordering.OrderedItem;
import viewcompat.ViewFieldCache;
import viewcompat.ViewPosition;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;

/** Comparator whose ordering is selected by the variant it was created with. */
public final class MultiComparator implements Comparator {
    /**
     * Shared instance for variant 5, which orders boxed Long values ascending.
     */
    public static final MultiComparator LONG_ASCENDING = new MultiComparator(5);
    public final int type;

    /**
     * The type selects the ordering used by compare; any value other than 0 to 16 falls to the
     * subscription-order comparison.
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
                // Ratios are ordered by where their display name sits in the remote-config format
                // order, not by the ratio values themselves.
                return h2_2.h(Integer.valueOf(RemoteConfigValues.getFormatOrder().indexOf(ratio.displayName())), Integer.valueOf(RemoteConfigValues.getFormatOrder().indexOf(ratio2.displayName())));
            case 1:
                return h2_2.h(((Method) obj).getName(), ((Method) obj2).getName());
            case 2:
                return h2_2.h(((NamedMember) ((NamedNode) obj)).getName(), ((NamedMember) ((NamedNode) obj2)).getName());
            case 3:
                // A null result from ComparisonUtil counts as equal, so such pairs keep whatever
                // order the sort gives ties.
                Integer compare = ComparisonUtil.compare((SortKey) obj, (SortKey) obj2);
                if (compare == null) {
                    return 0;
                }
                return compare.intValue();
            case 4:
                // Newest file first
                long lastModified = ((File) obj2).lastModified() - ((File) obj).lastModified();
                // A long difference cannot be returned as an int, so only its sign is kept.
                // Example: obj modified at 1000 and obj2 at 4000 gives 3000, so the result is 1
                // and obj sorts after the newer obj2.
                if (lastModified == 0) {
                    return 0;
                }
                if (lastModified >= 0) {
                    return 1;
                }
                return -1;
            case 5:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 6:
                // The arguments are swapped, so this orders by SizeSpec.sortKey descending.
                return h2_2.h(SizeSpec.sortKey(((SizeSpec) obj2).value), SizeSpec.sortKey(((SizeSpec) obj).value));
            case 7:
                androidx.recyclerview.widget.q_2 first = (androidx.recyclerview.widget.q_2) obj;
                androidx.recyclerview.widget.q_2 second = (androidx.recyclerview.widget.q_2) obj2;
                // The order is: items whose d is non-null come first, then items with a set to
                // true, then larger b first, then smaller c first. Example: b values 5 and 2 give
                // 2 - 5 = -3, so the item with 5 comes first.
                RecyclerView recyclerView = first.d;
                boolean firstHasNoView = recyclerView == null;
                RecyclerView recyclerView2 = second.d;
                if (firstHasNoView != (recyclerView2 == null)) {
                    if (recyclerView == null) {
                        return 1;
                    }
                } else {
                    boolean firstFlag = first.a;
                    boolean secondFlag = second.a;
                    if (firstFlag != secondFlag) {
                        if (!firstFlag) {
                            return 1;
                        }
                    } else {
                        int delta = second.b - first.b;
                        if (delta != 0) {
                            return delta;
                        }
                        int delta2 = first.c - second.c;
                        if (delta2 != 0) {
                            return delta2;
                        }
                        return 0;
                    }
                }
                return -1;
            case 8:
                androidx.viewpager.widget.b_2 item = (androidx.viewpager.widget.b_2) obj;
                // Ascending by b.
                return item.b - ((androidx.viewpager.widget.b_2) obj2).b;
            case 9:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 10:
                return ((OrderedItem) obj).order - ((OrderedItem) obj2).order;
            case 11:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 12:
                // Views are ordered by top edge, with the higher one on screen first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 13:
                View view = (View) obj;
                View view2 = (View) obj2;
                Field field = ViewFieldCache.field;
                // Descending by position: the larger position sorts first, and equal positions
                // compare as 0.
                float fPosition = ViewPosition.position(view);
                float fPosition2 = ViewPosition.position(view2);
                if (fPosition > fPosition2) {
                    return -1;
                }
                return fPosition < fPosition2 ? 1 : 0;
            case 14:
                PromptTemplate promptTemplate = (PromptTemplate) obj;
                PromptTemplate promptTemplate2 = (PromptTemplate) obj2;
                // Templates are ordered by where their id sits in the remote-config template
                // order.
                return h2_2.h(Integer.valueOf(RemoteConfigValues.getTemplateOrder().indexOf(promptTemplate.getId())), Integer.valueOf(RemoteConfigValues.getTemplateOrder().indexOf(promptTemplate2.getId())));
            case 15:
                return h2_2.h(((SortableKey) obj).key, ((SortableKey) obj2).key);
            case 16:
                return h2_2.h(((FaceDetection) obj).confidence, ((FaceDetection) obj2).confidence);
            default:
                // Default branch for every type above 16 or below 0.
                return h2_2.h(((RemoteConfigSubscription) obj).getOrder(), ((RemoteConfigSubscription) obj2).getOrder());
        }
    }
}
