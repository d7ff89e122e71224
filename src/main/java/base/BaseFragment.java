/*
 * Screens built on this class inflate the layout a subclass names in onCreateView and bind
 * annotated view fields to it. onDestroyView then releases those fields through the stored
 * Unbinder, once per created view.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the screen's layout and binds its views; leaving the screen releases them.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView, and onDestroyView relies on it, so destroying a view that was never
     * created would fail here.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, and a second unbind of the same bindings throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
