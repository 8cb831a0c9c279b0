package com.app;

import java.lang.reflect.Field;

import org.junit.Before;

/** Catalogue tests' base: ButterKnife's click debouncing starts open in each test. */
public abstract class CatalogueTestCase extends AppTestCase {

    @Before
    public void enableClicks() throws Exception {
        // A click's re-enable runnable left in the last test's looper never runs, which would
        // swallow the next test's first click.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
