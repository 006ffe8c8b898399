package unnamed;

import android.widget.ImageView;

public interface ImageCallback
{
    void applyTo(ImageView imageView);
}
