/*
 * Checks the generated data-binding mapper against the real layouts. Its private layout table and
 * tag map are read by reflection. For each layout id the test picks the variant the tag map holds,
 * derives the expected binding class from the resource name, and inflates the layout through
 * DataBindingUtil. It then walks every instance field holding a view or nested binding, to confirm
 * that the field is filled with the right type or that its view is absent from this variant.
 */
package com.talronia;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Every layout in DataBinderMapperImpl's table inflates through DataBindingUtil into the binding
 * class the mapper names for its variant, with each view slot bound to a view of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

	/**
	 * Reads a private static field; get(null) works only because the field is static.
	 */
	private static Object staticField(Class<?> owner, String name) throws Exception {
		final Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	public void everyLayoutInflatesIntoItsBinding() throws Exception {
		// A themed context lets the theme attributes used in the layouts resolve during inflation.
		final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
		final LayoutInflater inflater = LayoutInflater.from(context);
		final SparseIntArray table = (SparseIntArray) staticField(DataBinderMapperImpl.class, "INTERNAL_LAYOUT_ID_LOOKUP");
		@SuppressWarnings("unchecked")
		final Map<String, Integer> tags = (Map<String, Integer>) staticField(
				Class.forName("com.talronia.DataBinderMapperImpl$InnerLayoutIdLookup"), "sKeys");
		// Pinning the count means an added or removed layout fails here instead of going
		// unchecked.
		assertEquals(88, table.size());
		for (int i = 0; i < table.size(); i++) {
			final int layoutId = table.keyAt(i);
			final String name = context.getResources().getResourceEntryName(layoutId);
			// The variant this app ships: layout/, or layout-v21/ where the table has no layout/ tag.
			final String variant = tags.containsKey("layout/" + name + "_0") ? "Impl" : "V21Impl";
			// The chosen tag must map back to this same id; for example, a layout named item_post
			// is looked up as "layout/item_post_0".
			assertEquals(name, Integer.valueOf(layoutId), tags.get(("Impl".equals(variant) ? "layout/" : "layout-v21/") + name + "_0"));
			final StringBuilder binding = new StringBuilder("com.talronia.databinding.");
			// Each underscore-separated part is capitalised, so "item_post" with variant Impl
			// gives com.talronia.databinding.ItemPostBindingImpl.
			for (String part : name.split("_")) {
				binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
			}
			final Class<?> expected = Class.forName(binding.append("Binding").append(variant).toString());

			final ViewDataBinding bound;
			try {
				// With attachToParent false, the FrameLayout only supplies layout params; any
				// failure is rethrown with the layout name attached.
				bound = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
			} catch (RuntimeException e) {
				throw new AssertionError(name + ": " + e, e);
			}
			assertNotNull(name, bound);
			assertEquals(name, expected, bound.getClass());
			// May be null, and the check below treats null as a table with no entries.
			final SparseIntArray idSlots = (SparseIntArray) staticField(expected, "sViewsWithIds");
			// Walking up to ViewDataBinding also covers the view fields declared on the abstract
			// binding class, not only those in the Impl.
			for (Class<?> c = expected; c != ViewDataBinding.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					final boolean slot = View.class.isAssignableFrom(field.getType())
							|| ViewDataBinding.class.isAssignableFrom(field.getType());
					if (!slot || Modifier.isStatic(field.getModifiers())) {
						continue;
					}
					field.setAccessible(true);
					final Object view = field.get(bound);
					final String where = name + "." + field.getName();
					if (view == null) {
						// Only a view this variant neither has nor looks for may be missing.
						final int id = R.id.class.getField(field.getName()).getInt(null);
						assertTrue(where, idSlots == null || idSlots.indexOfKey(id) < 0);
						assertNull(where, bound.getRoot().findViewById(id));
						continue;
					}
					if (!field.getType().isInstance(view)) {
						fail(where + " is " + view.getClass().getName());
					}
				}
			}
		}
	}
}
