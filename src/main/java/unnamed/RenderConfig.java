package unnamed;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.RenderObject;
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the 3D renderer draws for one theme: its layers from back to front, each an image file of the
 * theme's folder, and how far each layer moves with the tilt (the render info's gyro strengths, back,
 * middle, front; a layer that is not 4D stays still).
 */
public final class RenderConfig {

    /** Hands the renderer the layers to draw. */
    public interface RenderConfigListener {
        /** Image files of the layers, back first. */
        List<String> getLayerFiles();

        /** How far each layer of getLayerFiles moves with the tilt, as a share of the screen. */
        List<Float> getLayerShifts();
    }

    public static final String[] LAYER_NAMES = {"back.png", "middle.png", "front.png"};

    private RenderConfig() {
    }

    /** The layers of the theme, with the strengths of the render info. */
    public static RenderConfigListener createConfig(RenderObject renderObject, ThemesListObject theme) {
        return new Layers(renderObject, theme);
    }

    /** Where layer index (0 back, 1 middle, 2 front) of the theme lies. */
    public static File layerFile(ThemesListObject theme, int index) {
        return new File(new File(theme.themeFile, String.valueOf(theme.idx)), LAYER_NAMES[index]);
    }

    private static final class Layers implements RenderConfigListener {
        private final List<String> files = new ArrayList<>();
        private final List<Float> shifts = new ArrayList<>();

        Layers(RenderObject renderObject, ThemesListObject theme) {
            boolean[] included = {true, theme.includedMiddle, theme.includedFront};
            boolean[] moving = {theme.backIs4D, theme.middleIs4D, theme.frontIs4D};
            float[] gyro = renderObject.gyro;
            for (int i = 0; i < LAYER_NAMES.length; i++) {
                if (!included[i]) continue;
                files.add(layerFile(theme, i).getPath());
                float strength = gyro != null && i < gyro.length ? gyro[i] : 0f;
                shifts.add(moving[i] ? strength : 0f);
            }
        }

        @Override
        public List<String> getLayerFiles() {
            return files;
        }

        @Override
        public List<Float> getLayerShifts() {
            return shifts;
        }
    }
}
