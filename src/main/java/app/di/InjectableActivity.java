package app.di;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import activity.ViewModelOwnerActivity;
import builders.SavedStateFactoryBase;
import checks.NullChecks;
import generated.GeneratedComponentOwner;
import java.util.Map;
import jvm.ClassTypes;
import managers.ComponentManager;
import managers.ViewModelComponentFactory;
import managers.ViewModelComponentHolder;
import managers.ViewModelComponentManager;
import provision.CreationArgs;
import provision.ModelProviderImpl;
import reflect.ClassType;
import store.ModelStore;
import viewmodel.FactoryInputs;
import viewmodel.HiltEntryPoint;
import viewmodel.ViewModelFactory;

/**
 * Activity base that prepares the view-model component holder in {@link #onCreate} when the
 * application owns a generated component.
 */
public abstract class InjectableActivity extends FragmentActivity implements GeneratedComponentOwner {
  /** Set in {@link #onCreate}; cleared again in {@link #onDestroy}. */
  public ViewModelComponentHolder viewModelHolder;

  /**
   * Created lazily with double-checked locking. It is volatile so a thread that sees a non-null
   * reference also sees a fully constructed manager.
   */
  public volatile ComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  /**
   * Registered in the constructor so the listener is already in place when the context becomes
   * available.
   */
  public InjectableActivity() {
    addOnContextAvailableListener(
        new InjectableActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The outer test skips the lock once the manager exists. The inner test stops two racing
    // threads from each creating a manager.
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
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    FactoryInputs factoryInputs =
        ((HiltEntryPoint) androidx.appcompat.widget.p_2.z(HiltEntryPoint.class, this)).factoryInputs();
    // These getClass() calls throw NullPointerException on a null value before it can reach the
    // factory.
    factoryInputs.getClass();
    // Reading the key makes sure the factory class is initialised.
    Object callbackKey = ViewModelFactory.CALLBACK_KEY;
    defaultViewModelProviderFactory.getClass();
    SavedStateFactoryBase componentBuilder = factoryInputs.componentBuilder;
    Map keys = factoryInputs.keys;
    return new ViewModelFactory(keys, defaultViewModelProviderFactory, componentBuilder);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application that owns a generated component can provide the view-model component.
    if (getApplication() instanceof GeneratedComponentOwner) {
      // This is the same lazy creation as generatedComponent(). The manager must exist before its
      // view-model component manager is read.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ComponentManager(this);
          }
        }
      }
      ViewModelComponentManager viewModelComponentManager = componentManager.viewModelComponentManager;

      ViewModelOwnerActivity owner = viewModelComponentManager.owner;
      ViewModelOwnerActivity defaultOwner = viewModelComponentManager.defaultOwner;

      ViewModelComponentFactory componentFactory = new ViewModelComponentFactory(defaultOwner);

      // Throws if the owner, its store or its default extras is null, before any provider is
      // built.
      NullChecks.checkNotNull("owner", owner);
      ModelStore viewModelStore = owner.getViewModelStore();
      CreationArgs defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
      NullChecks.checkNotNull("store", viewModelStore);
      NullChecks.checkNotNull("defaultCreationExtras", defaultViewModelCreationExtras);

      ModelProviderImpl modelProvider = new ModelProviderImpl(
              viewModelStore,
              componentFactory,
              defaultViewModelCreationExtras
      );
      ClassType modelClass = ClassTypes.of(ViewModelComponentManager.ComponentViewModel.class);
      NullChecks.checkNotNull("modelClass", modelClass);
      // A class with no qualified name cannot form the lookup key, so local and anonymous classes
      // are rejected.
      String qualifiedName = modelClass.qualifiedName();
      if (qualifiedName == null) {
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }

      // The key is the default-key prefix followed by the qualified class name, so this shares one
      // store entry with plain lookups by this class.
      ViewModelComponentHolder holder = ((ViewModelComponentManager.ComponentViewModel) modelProvider.get(
              "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass)).holder;
      viewModelHolder = holder;

      // Extras are filled only when absent. onDestroy clears them, so a recreated activity sets
      // them again on the retained holder.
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
    // viewModelHolder stays null when the application owns no generated component, hence the
    // check.
    if (holder != null) holder.creationExtras = null;
  }
}
