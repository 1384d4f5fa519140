/*
 * Checks that ElevationOverlayProvider reads its switch, three colours and screen density when
 * constructed. With the app theme the values come from that theme. With a framework theme that
 * lacks them it falls back to false and 0.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import com.syberix.doctor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {

    @Test
    public void valuesComeFromTheTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(context);
        assertTrue(provider.elevationOverlayEnabled);
        // Expected ARGB values as set in AppTheme.
        assertEquals(0xFF000000, provider.overlayColor);
        assertEquals(0xFF3F51B5, provider.overlayAccentColor);
        assertEquals(0xFFFFFFFF, provider.surfaceColor);
        // Density must equal the context's display metrics exactly.
        assertEquals(context.getResources().getDisplayMetrics().density, provider.density, 0f);
    }

    @Test
    public void defaultsWhenTheThemeLacksThem() {
        // The framework Material Light theme doesn't define these attributes, so every field
        // should take its default.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_Light);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(context);
        assertFalse(provider.elevationOverlayEnabled);
        assertEquals(0, provider.overlayColor);
        assertEquals(0, provider.overlayAccentColor);
        assertEquals(0, provider.surfaceColor);
    }
}
