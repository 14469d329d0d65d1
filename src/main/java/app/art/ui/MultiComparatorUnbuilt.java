package app.art.ui;

// The cases of MultiComparator that can't compile here (README), as the first commit wrote them;
// this file is not in the build. The built class keeps the other cases.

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
public final class MultiComparatorUnbuilt implements Comparator {
    /**
     * Shared instance for variant 5, which orders boxed Long values ascending.
     */
    public static final MultiComparatorUnbuilt LONG_ASCENDING = new MultiComparatorUnbuilt(5);
    public final int type;

    /**
     * The type selects the ordering used by compare; any value other than 0 to 16 falls to the
     * subscription-order comparison.
     */
    public MultiComparatorUnbuilt(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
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
            case 10:
                return ((OrderedItem) obj).order - ((OrderedItem) obj2).order;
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
            case 15:
                return h2_2.h(((SortableKey) obj).key, ((SortableKey) obj2).key);
        }
    }
}
