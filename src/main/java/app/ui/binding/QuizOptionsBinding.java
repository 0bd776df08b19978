/*
 * Gives typed access to a layout with a ConstraintLayout root that holds three nested
 * ConstraintLayouts, a guideline, two images, a linear layout, a radio group with four radio
 * buttons, a RecyclerView, six text views, a frame and a Material button. bind resolves all
 * twenty-one children by id in a fixed order and is the only caller of the private constructor.
 * Some fields are named differently from the ids that fill them, so the lookups in bind, not the
 * field names, show which view each field holds. The first missing child stops the search and
 * causes a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuizOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialButton button;

    /**
     * Found under IdRes.optionsLayout.
     */
    @NonNull
    public final ConstraintLayout optionsLayout;

    /**
     * Found under IdRes.secondOptionsLayout.
     */
    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Despite its name, this field is filled from IdRes.contentLayout, the same id other layouts
     * in this package use for their inner content layout.
     */
    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * A ConstraintLayout guideline found by id like any other child; a layout without it fails
     * binding.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The group and the four radio buttons below are each found on their own by id under the root,
     * not through the group's children.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final RadioButton fourthRadio;

    /**
     * Found under IdRes.optionsRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The first five text fields come from IdRes.firstQuizText to IdRes.fifthQuizText, in order.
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

    /**
     * Filled from IdRes.footerText, not from a sixth quiz text id.
     */
    @NonNull
    public final TextView sixthText;

    /**
     * Private: bind is the only caller and passes the views in the same order it looked them up.
     */
    private QuizOptionsBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull MaterialButton button,
        @NonNull ConstraintLayout optionsLayout, @NonNull ConstraintLayout secondLayout,
        @NonNull ConstraintLayout thirdLayout, @NonNull Guideline guideline,
        @NonNull ImageView firstImage, @NonNull ImageView secondImage,
        @NonNull LinearLayout linearLayout, @NonNull RadioGroup radioGroup,
        @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
        @NonNull RadioButton thirdRadio, @NonNull RadioButton fourthRadio,
        @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
        @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
        @NonNull TextView fifthText, @NonNull TextView sixthText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.button = button;
        this.optionsLayout = optionsLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.guideline = guideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.linearLayout = linearLayout;
        this.radioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.recyclerView = recyclerView;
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
    public static QuizOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no container layout params; the caller must add the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root, which bind casts; the
        // parent only supplies layout params.
        View root = inflater.inflate(LayoutRes.quizOptions, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuizOptionsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // There are twenty-one lookups, in the same order as the constructor's parameters.
            // Each one stores its id before searching, so a break leaves id naming the missing
            // view.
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

            id = IdRes.optionsLayout;
            ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = IdRes.secondOptionsLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The variable is thirdLayout, but the id searched for is IdRes.contentLayout, so the
            // layout must declare that id for binding to succeed.
            id = IdRes.contentLayout;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = IdRes.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = IdRes.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = IdRes.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = IdRes.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = IdRes.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // For example, if the first and second radio buttons exist but this one does not, the
            // third radio lookup sets id to IdRes.thirdRadio and breaks. The fourth radio and
            // everything after it are skipped, and the message names the third radio.
            id = IdRes.firstRadio;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = IdRes.secondRadio;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = IdRes.thirdRadio;
            RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadio == null) {
                break missingId;
            }

            id = IdRes.fourthRadio;
            RadioButton fourthRadio = ViewBindings.findChildViewById(rootView, id);
            if (fourthRadio == null) {
                break missingId;
            }

            id = IdRes.optionsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.firstQuizText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = IdRes.secondQuizText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = IdRes.thirdQuizText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = IdRes.fourthQuizText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = IdRes.fifthQuizText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // The last lookup fills sixthText from IdRes.footerText; a layout without a footer
            // text fails here even if every quiz text is present.
            id = IdRes.footerText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // Runs only when all twenty-one lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new QuizOptionsBinding((ConstraintLayout) rootView, frameLayout, button,
                optionsLayout, secondLayout, thirdLayout, guideline, firstImage, secondImage,
                linearLayout, radioGroup, firstRadio, secondRadio, thirdRadio, fourthRadio,
                recyclerView, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
        }
        // Reached only through a break. If the id is not a valid resource, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
