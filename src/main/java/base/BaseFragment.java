/*
 * Registration in onStart pairs with unregistration in onStop, so the fragment is never registered
 * twice. EventBus finds the public onEvent method by its name, and subclasses override it to react
 * to messages.
 */
package base;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;

import util.EventMessage;

/**
 * The app's base fragment: it hears the default EventBus while it is started.
 */
public class BaseFragment extends Fragment {
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEvent(EventMessage eventMessage) {
    }
}
