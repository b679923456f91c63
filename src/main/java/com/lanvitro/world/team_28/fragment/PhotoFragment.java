/*
 * Shows one HomeModel's picture in a zoomable PhotoView with a close button whose click is passed
 * to a PhotoDelegate. The model is kept in the argument bundle and restored in onCreate. The
 * delegate can't go into a bundle, so it comes from the constructor or, after re-creation, from
 * the parent fragment or activity if that host implements PhotoDelegate. The picture is a drawable
 * resource when the model's url is empty and an asset otherwise.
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

import io.getstream.photoview.PhotoView;
import com.lanvitro.world.team_28.PhotoDelegate;
import com.lanvitro.world.team_28.R;
import com.lanvitro.world.team_28.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * A simple {@link Fragment} subclass.
 */
public class PhotoFragment extends Fragment {
    private HomeModel model;
    /**
     * Receives onClickClose; null if neither the constructor nor the host supplied one.
     */
    PhotoDelegate delegate;

    public PhotoFragment(HomeModel model, PhotoDelegate delegate) {
        this.model = model;
        this.delegate = delegate;
        Bundle arguments = new Bundle();
        arguments.putSerializable("model", model);
        setArguments(arguments);
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate reads the model back
     * from the arguments, and the delegate is then the host that implements PhotoDelegate.
     */
    public PhotoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (HomeModel) requireArguments().getSerializable("model");
        // A parent fragment takes priority over the activity as the host, and a delegate given to
        // the constructor is never replaced.
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        if (delegate == null && host instanceof PhotoDelegate)
            delegate = (PhotoDelegate) host;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PhotoView viewImage = view.findViewById(R.id.photoView);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickClose();
            }
        });
        if (model.getUrl().equals("")) {
            viewImage.setImageDrawable(ContextCompat.getDrawable(getContext(), model.getImage()));
        } else {
            // Open or read failures are ignored, so the PhotoView stays empty.
            try {
                InputStream open = getContext().getAssets().open(model.getUrl());

                // Drawable.createFromStream yields null for data it can't decode.
                viewImage.setImageDrawable(Drawable.createFromStream(open, null));
                open.close();

            } catch (IOException e) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
    }
}
