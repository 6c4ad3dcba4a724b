package com.yc.space;

import java.util.Collections;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that also loads this runtime's javax.microedition classes in the sandbox,
 * beside the android classes that they use.
 */
public class MidpRunner extends RobolectricTestRunner {

	public MidpRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new Configuration(super.createClassLoaderConfig(method));
	}

	static final class Configuration extends InstrumentationConfiguration {

		private final InstrumentationConfiguration base;

		Configuration(InstrumentationConfiguration base) {
			super(base.classNameTranslations(), base.methodsToIntercept(), Collections.emptySet(),
					Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
					Collections.emptySet(), Collections.emptySet(), null);
			this.base = base;
		}

		@Override
		public boolean shouldAcquire(String name) {
			return name.startsWith("javax.microedition.") || base.shouldAcquire(name);
		}

		@Override
		public boolean shouldInstrument(ClassDetails classDetails) {
			return base.shouldInstrument(classDetails);
		}

		@Override
		public boolean shouldAcquireResource(String name) {
			return base.shouldAcquireResource(name);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Configuration && base.equals(((Configuration) o).base);
		}

		@Override
		public int hashCode() {
			return base.hashCode();
		}
	}
}
