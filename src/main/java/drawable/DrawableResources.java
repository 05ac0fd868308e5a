package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Provides drawable resources for a given resource id on a particular {@link Context} handling all
 * the cases.
 *
 */
public final class DrawableResources {
  /** Attempt to load themed drawables. */
  private static volatile boolean useAppCompatResources = true;

  /**
   * Loads a drawable from the given context itself.
   *
   * @see #getDrawableForContext(Context, Context, int)
   */
  public static Drawable getDrawable(Context context, int drawableId, Resources.Theme theme) {
    return loadDrawable(context, context, drawableId, theme);
  }

  /** For use when loading resources of another context. */
  public static Drawable getDrawableForContext(
      Context context, Context targetContext, int drawableId) {
    return loadDrawable(context, targetContext, drawableId, /* theme= */ null);
  }
  /**
   * The AppCompat themed lookup is tried first. A missing class turns it off for the rest of the
   * process. An IllegalStateException for another package falls back to an unthemed load. A
   * missing resource falls through to ResourcesCompat.
   */
  private static Drawable loadDrawable(
      Context context, Context targetContext, int drawableId, Resources.Theme theme) {
    try {
      if (useAppCompatResources) {
        return getThemedDrawable(targetContext, drawableId, theme);
      }
    } catch (NoClassDefFoundError e) {
      // Stop using the themed lookup once a class it needs is missing.
      useAppCompatResources = false;
    } catch (IllegalStateException e) {
      if (context.getPackageName().equals(targetContext.getPackageName())) {
        throw e;
      }
      // The Drawable comes from another package, so load it without the theme.
      return ContextCompat.getDrawable(targetContext, drawableId);
    } catch (Resources.NotFoundException e) {
      // Fall through to the ResourcesCompat lookup below.
    }

    // With no theme given, the target context's own theme is used.
    return getDrawableFromResources(
        targetContext,
        drawableId,
        theme == null ? targetContext.getTheme() : theme);
  }
  private static Drawable getDrawableFromResources(
      Context context, int drawableId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), drawableId, theme);
  }
  private static Drawable getThemedDrawable(
      Context context, int drawableId, Resources.Theme theme) {
    // Wrapping only when a theme is given makes theme attributes in the drawable resolve against
    // that theme instead of the context's.
    if (theme != null) {
      context = new ContextThemeWrapper(context, theme);
    }
    return AppCompatResources.getDrawable(context, drawableId);
  }
}
