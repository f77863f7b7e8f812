package viewmodel;

/** Implemented by the activity component; read by the activity's default view-model factory. */
public interface HiltEntryPoint {
  FactoryInputs factoryInputs();
}
