package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererUtils {

  public static void setRendererVolume(Renderer renderer, float audioVolume, float extraValue)
      throws ExoPlaybackException {}
}
