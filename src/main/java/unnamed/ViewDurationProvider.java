package unnamed;

import android.view.View;

public interface ViewDurationProvider {

    long measureViewDuration(View view);

}
