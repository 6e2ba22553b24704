/*
 * create builds a view model from the first public constructor by asking provide for each
 * parameter type. It then calls every public one-argument method whose name starts with "set" and
 * passes it the component's object of that type. provide searches AppComponent's parameterless
 * instance methods for one that returns exactly the requested type and calls it on the current
 * component.
 */
package com.global.imac.global360.ui.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.imac.global360.di.AppComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Creates each view model with what its constructor takes and hands it the repositories that its
 * setters take, all taken from the app's component by type.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Provider<AppComponent> component;

    @Inject
    public ViewModelFactory(Provider<AppComponent> component) {
        this.component = component;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // Only public constructors are listed, and when there are several, which one comes
            // first is not fixed.
            Constructor<?> constructor = modelClass.getConstructors()[0];
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // A type the component cannot supply becomes null.
                args[i] = provide(types[i]);
            }
            T viewModel = modelClass.cast(constructor.newInstance(args));
            for (Method setter : modelClass.getMethods()) {
                if (setter.getName().startsWith("set") && setter.getParameterTypes().length == 1) {
                    Object value = provide(setter.getParameterTypes()[0]);
                    // Setters with no matching component method are skipped and keep their current
                    // value.
                    if (value != null) setter.invoke(viewModel, value);
                }
            }
            return viewModel;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }

    /** The component's object of the given type, or null when it has none. */
    public Object provide(Class<?> type) throws ReflectiveOperationException {
        for (Method method : AppComponent.class.getMethods()) {
            // The return type must equal the requested type, so a subtype or supertype does not
            // match; the first match wins.
            if (method.getParameterTypes().length == 0 && type.equals(method.getReturnType())
                    && !Modifier.isStatic(method.getModifiers())) {
                return method.invoke(component.get());
            }
        }
        return null;
    }
}
