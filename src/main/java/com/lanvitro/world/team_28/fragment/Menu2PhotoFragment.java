/*
 * Shows a single HomeModel's picture in the fragment_menu2_photo layout, using a drawable resource
 * when the model's url is empty and an asset file otherwise. The model travels in the argument
 * bundle, so onCreate can restore it after the system re-creates the fragment with the empty
 * constructor. onViewCreated runs after onCreateView has inflated the layout.
 */
package com.lanvitro.world.team_28.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class Menu2PhotoFragment extends Fragment {
    private HomeModel model;

    /**
     * The field is set at once, but onCreate overwrites it with the copy read back from the
     * arguments.
     */
    public Menu2PhotoFragment(HomeModel model) {
        this.model = model;
        Bundle arguments = new Bundle();
        arguments.putSerializable("model", model);
        setArguments(arguments);
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate reads the model back
     * from the arguments.
     */
    public Menu2PhotoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (HomeModel) requireArguments().getSerializable("model");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView viewImage = view.findViewById(R.id.photoView);

        // An empty url means the model carries a drawable resource id in getImage(); any other
        // value is opened as a path under assets.
        if (model.getUrl().equals("")) {
            viewImage.setImageDrawable(ContextCompat.getDrawable(getContext(), model.getImage()));
        } else {
            try {
                InputStream open = getContext().getAssets().open(model.getUrl());

                viewImage.setImageDrawable(Drawable.createFromStream(open, null));
                open.close();

            } catch (IOException e) {
                // A missing or unreadable asset only prints the stack trace, leaving the view as
                // the layout defined it.
                e.printStackTrace();
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_menu2_photo, container, false);

    }
}
