/*
 * Shows one HomeModel's picture as a page: a drawable resource when the model's url is empty,
 * otherwise an image decoded from the app's assets at that path. The constructor keeps the model,
 * position and translation flag both in fields and in the argument bundle, and onCreate reads them
 * back from the bundle. A copy re-created through the empty constructor therefore ends up with the
 * same state. onCreateView inflates the layout first; onViewCreated then finds the image view,
 * optionally shifts the page and loads the picture.
 */
package com.lanvitro.world.team_28.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanvitro.world.team_28.R;
import com.lanvitro.world.team_28.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class FragmentSlideShow extends Fragment {
    private HomeModel model;
    private int position;

    /**
     * When true, the laid-out page is moved left by position page widths.
     */
    private boolean setTranslation;

    public FragmentSlideShow(HomeModel model, int position, boolean setTranslation) {
        this.model = model;
        this.position = position;
        this.setTranslation = setTranslation;
        Bundle arguments = new Bundle();
        arguments.putSerializable("model", model);
        arguments.putInt("position", position);
        arguments.putBoolean("setTranslation", setTranslation);
        setArguments(arguments);
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate reads its fields back
     * from the arguments.
     */
    public FragmentSlideShow() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no bundle was set, so this fragment must be built with the
        // three-argument constructor or restored by the system with its saved arguments.
        model = (HomeModel) requireArguments().getSerializable("model");
        position = requireArguments().getInt("position");
        setTranslation = requireArguments().getBoolean("setTranslation");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView viewImage = view.findViewById(R.id.ivImage);

        // Shifts the page left by its width times its position; position 2 on a 1080 px wide view
        // gives -2160. getWidth() is 0 until the view is laid out, so the shift waits for layout.
        if (setTranslation)
            view.post(() -> view.setTranslationX(position * (-1) * view.getWidth()));

        if (model.getUrl().equals("")) {
            viewImage.setImageDrawable(ContextCompat
                    .getDrawable(getContext(), model.getImage()));
        } else {
            try {
                InputStream open = getContext()
                        .getAssets()
                        .open(model.getUrl());

                // Drawable.createFromStream returns null when the bytes can't be decoded, which
                // leaves the view with no image.
                viewImage.setImageDrawable(Drawable.createFromStream(open, null));
                open.close();
            } catch (IOException ex) {
                Log.e("errorImage", "= " + ex.getMessage());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_slideshow, container, false);
    }
}
