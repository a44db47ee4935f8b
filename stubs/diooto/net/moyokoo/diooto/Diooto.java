/*
 * Stand-in for the Diooto photo viewer (net.moyokoo.diooto.Diooto, with the app's fork options).
 * start() opens a full-screen dialog with one SketchImageView for the photo at `position` and
 * hands that view to the loadPhotoBeforeShowBigImage listener, which loads the picture into it.
 * A tap closes the viewer when clickClose is on (the default); back always closes it. There is no
 * swiping between photos, zoom, indicator or download button.
 */
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import me.panpf.sketch.SketchImageView;
import net.moyokoo.diooto.config.DiootoConfig;

public class Diooto {

    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(SketchImageView sketchImageView, int position);
    }

    private final Context context;
    private final DiootoConfig config = new DiootoConfig();
    private OnLoadPhotoBeforeShowBigImageListener onLoadPhotoBeforeShowBigImageListener;

    public Diooto(Context context) {
        this.context = context;
    }

    public Diooto urls(String... urls) {
        config.imageUrls = urls == null ? new String[0] : urls;
        return this;
    }

    public Diooto type(int type) {
        config.type = type;
        return this;
    }

    public Diooto immersive(boolean immersive) {
        config.immersive = immersive;
        return this;
    }

    public Diooto position(int position) {
        config.position = position;
        return this;
    }

    public Diooto views(View view) {
        config.views = new View[]{view};
        return this;
    }

    public Diooto views(View[] views) {
        config.views = views;
        return this;
    }

    /** The views are the items' children with the given id, in adapter order. */
    public Diooto views(RecyclerView recyclerView, int id) {
        int count = recyclerView.getChildCount();
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            View found = child.findViewById(id);
            views[i] = found != null ? found : child;
        }
        config.views = views;
        return this;
    }

    public Diooto indicatorVisibility(int visibility) {
        config.indicatorVisibility = visibility;
        return this;
    }

    public Diooto bottomDragClose(boolean bottomDragClose) {
        config.bottomDragClose = bottomDragClose;
        return this;
    }

    public Diooto clickClose(boolean clickClose) {
        config.clickClose = clickClose;
        return this;
    }

    public Diooto showCloseBtn(boolean showCloseBtn) {
        config.showCloseBtn = showCloseBtn;
        return this;
    }

    public Diooto showDownload(boolean showDownload) {
        config.showDownload = showDownload;
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        onLoadPhotoBeforeShowBigImageListener = listener;
        return this;
    }

    public DiootoConfig getConfig() {
        return config;
    }

    public Dialog start() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SketchImageView imageView = new SketchImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        if (config.clickClose) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null && config.immersive) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int position = Math.max(0, Math.min(config.position, Math.max(0, config.imageUrls.length - 1)));
        if (onLoadPhotoBeforeShowBigImageListener != null) {
            onLoadPhotoBeforeShowBigImageListener.loadView(imageView, position);
        }
        dialog.show();
        return dialog;
    }
}
