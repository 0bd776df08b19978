/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a frame, a Material
 * button, an inner content layout, a progress bar and six text views. bind resolves the ten
 * children in declaration order. The inflate overloads do nothing but inflate and attach before
 * handing off to bind. The private constructor runs only after every lookup has returned a view,
 * so a binding is either complete or never made, and a missing child surfaces as a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialButton button;

    /**
     * A nested ConstraintLayout looked up by id, not the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under IdRes.progressBar, not the list-specific progress id used by the native ad list
     * layout.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Together with the next five fields, these are found under IdRes.firstResultText to
     * IdRes.sixthResultText, one id for each field in matching order.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * Private so that only bind can create an instance, and only once all ten views are found.
     */
    private ProgressResultBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull MaterialButton button,
        @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
        @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
        @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.button = button;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root; passing true would make
        // inflate return the parent, and bind would then be handed the wrong view.
        View root = inflater.inflate(LayoutRes.progressResult, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup first stores its id in id, so that a break leaves id pointing at the
            // view that is missing.
            id = IdRes.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = IdRes.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdRes.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdRes.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // From here the six result texts are looked up in order. If, say, the fourth one is
            // absent, the first three succeed, id becomes IdRes.fourthResultText, the break fires,
            // and the fifth and sixth are never checked.
            id = IdRes.firstResultText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = IdRes.secondResultText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = IdRes.thirdResultText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = IdRes.fourthResultText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = IdRes.fifthResultText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = IdRes.sixthResultText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ProgressResultBinding((ConstraintLayout) rootView, frameLayout, button,
                contentLayout, progressBar, firstText, secondText, thirdText, fourthText, fifthText,
                sixthText);
        }
        // Turns the failing id into its full resource name. If the id is not a valid resource,
        // this throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
