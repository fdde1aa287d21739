/*
 * Inflates every layout listed in R.layout under AppTheme, and for each layout with a generated
 * binding class checks through reflection that all the binding's final View fields are filled. The
 * other tests build Epoxy data-binding models into a parent, push their variables into the
 * bindings, and check the text of two of them, while the rest only need to bind without throwing.
 * bindingClass maps a layout name to its binding class, and binding fetches a root view's binding
 * and asserts it exists.
 */
package com.torvaren.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;
import com.torvaren.wallpaper.databinding.EpoxyItemLanguageBinding;
import com.torvaren.wallpaper.databinding.EpoxyItemLanguageBindingImpl;
import com.torvaren.wallpaper.databinding.EpoxyItemPopupSortByBinding;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout of R.java inflates with the app theme, and each binding finds all its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsAndBindingsTest {
    /**
     * Wrapping the context in AppTheme gives layouts the theme attributes they resolve during
     * inflation.
     */
    private final Context context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void everyLayoutInflatesAndItsBindingReachesEachView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        int bound = 0;
        // The public static int fields of R.layout are read reflectively, so every layout in the
        // table is covered, and each field name doubles as the layout name passed to bindingClass.
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            Class<?> binding = bindingClass(f.getName());
            if (binding == null) {
                // A layout with no binding class is only inflated against a throwaway FrameLayout
                // without being attached, which proves it inflates.
                assertNotNull(f.getName(), inflater.inflate(id, new FrameLayout(context), false));
                continue;
            }
            // The generated static inflate(LayoutInflater) is invoked with a null receiver, and it
            // returns the new binding.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            Object b = inflate.invoke(null, inflater);
            for (Field view : binding.getFields()) {
                // Only final View-typed fields are view references; other public fields are
                // skipped. A null one means a view of the binding was not found in the inflated
                // layout, and the failure is named layout.field.
                if (Modifier.isFinal(view.getModifiers()) && View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(f.getName() + "." + view.getName(), view.get(b));
                }
            }
            bound++;
        }
        // Requiring more than 40 bound layouts stops the loop from passing when no binding class
        // is found at all.
        assertTrue(bound > 40);
    }

    @Test
    public void dataBindingUtilInflatesTheMappedImpl() {
        EpoxyItemLanguageBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.epoxy_item_language, null, false);
        // The layout must map to the generated Impl class, not merely to some subtype of the
        // binding.
        assertTrue(b instanceof EpoxyItemLanguageBindingImpl);
    }

    @Test
    public void epoxyModelsBindTheirVariablesIntoTheirLayouts() {
        FrameLayout parent = new FrameLayout(context);
        ItemLanguageBindingModel_ language = new ItemLanguageBindingModel_()
                .name("English").url(R.drawable.img_united_kingdom).isSelected(true);
        // buildView inflates the model's layout into parent, the binding is read back from its
        // root, and executePendingBindings applies the variables at once so the text can be
        // checked.
        EpoxyItemLanguageBinding lb = DataBindingUtil.getBinding(language.buildView(parent));
        language.setDataBindingVariables(lb);
        lb.executePendingBindings();
        assertEquals("English", lb.tvLanguage.getText().toString());

        ItemPopupSortByBindingModel_ sort = new ItemPopupSortByBindingModel_()
                .sortType("Most popular").srcImage(R.drawable.ic_all).isSelected(false);
        EpoxyItemPopupSortByBinding sb = DataBindingUtil.getBinding(sort.buildView(parent));
        sort.setDataBindingVariables(sb);
        sb.executePendingBindings();
        assertEquals("Most popular", sb.tvSortTitle.getText().toString());

        // the others throw from setDataBindingVariables when a variable is missing from the layout
        ItemCategoryBindingModel_ category = new ItemCategoryBindingModel_()
                .name("Anime").url(R.drawable.ic_all).isSelected(true);
        // For these models only the absence of an exception is checked, after binding has asserted
        // that each root carries a binding.
        category.setDataBindingVariables(binding(category.buildView(parent)));
        ItemWallpaperBindingModel_ wallpaper = new ItemWallpaperBindingModel_().url("file:///x.png").isFavorite(true);
        wallpaper.setDataBindingVariables(binding(wallpaper.buildView(parent)));
        ItemRecommendCategoryInSearchBindingModel_ recommend = new ItemRecommendCategoryInSearchBindingModel_()
                .categoryBgImgUri("file:///a.webp").categoryNameImgUri("file:///b.webp")
                .isShowLottieFire(true).isShowLottieVideo(false);
        recommend.setDataBindingVariables(binding(recommend.buildView(parent)));
        ItemInterestedCategoryInOnboardBindingModel_ interested = new ItemInterestedCategoryInOnboardBindingModel_()
                .imgUri("file:///c.webp").curValueEdit("Cats").isSelected(true)
                .isShowViewAddOther(false).isShowViewEdit(false).isShowViewSelect(true);
        interested.setDataBindingVariables(binding(interested.buildView(parent)));
    }

    private static ViewDataBinding binding(View root) {
        ViewDataBinding b = DataBindingUtil.getBinding(root);
        assertNotNull(b);
        return b;
    }

    /**
     * Capitalises each underscore-separated part and appends Binding, so epoxy_item_language
     * becomes com.torvaren.wallpaper.databinding.EpoxyItemLanguageBinding. Empty parts from
     * doubled or edge underscores are dropped.
     */
    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder("com.torvaren.wallpaper.databinding.");
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // No class means the layout has no binding, and the caller then only inflates it.
            return null;
        }
    }
}
