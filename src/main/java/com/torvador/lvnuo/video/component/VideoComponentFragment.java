/*
 * Builds a video component through the factory and connects its two halves. A click reported by
 * the view makes the controller reload, and a selection reported by the controller makes the view
 * show its content. The view's getView result becomes the fragment's root.
 */
package com.torvador.lvnuo.video.component;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VideoComponentFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        VideoComponentFactory factory = new VideoComponentFactory(requireContext());
        VideoContract.VideoView2 view = factory.createView();
        VideoContract.VideoController controller = factory.createController();
        view.setClickListener(click -> dispatchClick(controller,click));
        controller.setSelectListener(select -> dispatchSelect(view,select));

        return view.getView();
    }

    /**
     * Both dispatchers return null because the Callback output type is Void. dispatchSelect
     * ignores the selected value.
     */
    private static Void dispatchClick(VideoContract.VideoController controller, Void click){
        controller.reload();
        return null;
    }

    private static Void dispatchSelect(VideoContract.VideoView2 view, Integer value){
        view.showContent();
        return null;
    }
}
