/*
 * Gives a fragment activity lazy access to a per-activity component manager and ties the
 * view-model component holder to the activity's lifecycle. generatedComponent and onCreate share
 * one lock-guarded, double-checked creation of componentManager, so whichever runs first builds
 * it. onCreate fetches the component view model from the owner's view-model store and keeps its
 * holder. onDestroy clears the holder's creation extras, and the next onCreate sets them again.
 * getDefaultViewModelProviderFactory wraps the platform default factory in a HiltViewModelFactory
 * fed from the entry point's inputs.
 */
package app.di;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import managers.ComponentManager;
import managers.ViewModelComponentFactory;
import managers.ViewModelComponentHolder;
import managers.ViewModelComponentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import viewmodel.FactoryInputs;
import viewmodel.HiltEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Activity base that prepares the view-model component holder in {@link #onCreate} when the
 * application owns a generated component.
 */
public abstract class InjectableActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
  /** Set in {@link #onCreate}; cleared again in {@link #onDestroy}. */
  public ViewModelComponentHolder viewModelHolder;

  /**
   * The field is volatile so that a thread which passes the unlocked null check still sees a fully
   * built manager.
   */
  public volatile ComponentManager componentManager;
  /**
   * Guards only the creation of componentManager; reads outside the lock rely on the volatile
   * field.
   */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public InjectableActivity() {
    // The listener runs once the activity's context becomes available, inside the base activity's
    // onCreate.
    addOnContextAvailableListener(
        new InjectableActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists, and the locked check stops two
    // racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform default factory becomes the fallback delegate inside the HiltViewModelFactory.
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    FactoryInputs factoryInputs =
        ((HiltEntryPoint) EntryPoints.get(this, HiltEntryPoint.class)).factoryInputs();
    // Calling getClass on null throws NullPointerException, so missing inputs fail here, before
    // any field is read.
    factoryInputs.getClass();
    // Reading the key makes sure the factory class is initialised.
    Object callbackKey = HiltViewModelFactory.CREATION_CALLBACK_KEY;
    defaultViewModelProviderFactory.getClass();
    ViewModelComponentBuilder componentBuilder = factoryInputs.componentBuilder;
    Map keys = factoryInputs.keys;
    return new HiltViewModelFactory(keys, defaultViewModelProviderFactory, componentBuilder);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application that owns a generated component can provide the view-model component.
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ComponentManager(this);
          }
        }
      }
      // The manager exists at this point, whether it was built just now or earlier by
      // generatedComponent.
      ViewModelComponentManager viewModelComponentManager = componentManager.viewModelComponentManager;

      ComponentActivity owner = viewModelComponentManager.owner;
      ComponentActivity defaultOwner = viewModelComponentManager.defaultOwner;

      // The provider uses this factory only when the store holds no ComponentViewModel yet.
      ViewModelComponentFactory componentFactory = new ViewModelComponentFactory(defaultOwner);

      java.util.Objects.requireNonNull(owner, "owner");
      // Because the owner's store is used, the holder lives as long as that store, not only as
      // long as this activity instance.
      ViewModelStore viewModelStore = owner.getViewModelStore();
      CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
      java.util.Objects.requireNonNull(viewModelStore, "store");
      java.util.Objects.requireNonNull(defaultViewModelCreationExtras, "defaultCreationExtras");

      ViewModelProvider modelProvider = new ViewModelProvider(
              viewModelStore,
              componentFactory,
              defaultViewModelCreationExtras
      );
      KClass modelClass = JvmClassMappingKt.getKotlinClass(ViewModelComponentManager.ComponentViewModel.class);
      java.util.Objects.requireNonNull(modelClass, "modelClass");
      String qualifiedName = modelClass.getQualifiedName();
      // Kotlin reflection gives no qualified name for local or anonymous classes, and the key
      // below needs one.
      if (qualifiedName == null) {
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }

      // The key is the prefix-plus-class-name form that ViewModelProvider uses when no key is
      // given, so this lookup and a default lookup of ComponentViewModel return the same instance.
      ViewModelComponentHolder holder = ((ViewModelComponentManager.ComponentViewModel) modelProvider.get(
              "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass)).holder;
      viewModelHolder = holder;

      // Extras are set only when unset, so a holder that already has extras keeps them; onDestroy
      // resets them to null.
      if (holder.creationExtras == null) {
        holder.creationExtras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Drop the creation extras once the activity is destroyed.
    ViewModelComponentHolder holder = viewModelHolder;
    // The holder is null when onCreate skipped the setup because the application has no generated
    // component.
    if (holder != null) holder.creationExtras = null;
  }
}
