/*
 * Rx action that, given an Emitter, emits one themed search-icon drawable built from the
 * activity's context and then completes.
 */
package menu;

import com.syledor.tapatalkpro.activity.R;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;

import rx.Emitter;
import rx.functions.Action1;

import util.ThemeHelper;

public final class MenuSearchEmitter implements Action1 {
    public final SlidingMenuActivity activity;

    public MenuSearchEmitter(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        // The argument is cast unchecked, so anything other than an Emitter throws
        // ClassCastException.
        Emitter emitter = (Emitter) o;
        emitter.onNext(ThemeHelper.getThemedDrawable(activity.activityContext, R.drawable.ic_menu_search_dark));
        emitter.onCompleted();
    }
}
