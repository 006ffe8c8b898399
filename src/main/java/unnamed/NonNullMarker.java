package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

public @NonNullApi
interface NonNullMarker {
}
