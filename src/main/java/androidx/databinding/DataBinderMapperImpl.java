package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil loads by this name: it asks each module's
 * mapper in turn. A module's mapper is looked up by class name, so a module whose mapper is not
 * built is passed over.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MODULE_MAPPERS = {
      "com.torrelia.hubiotmodule.DataBinderMapperImpl",
      "com.torrelia.framwork.DataBinderMapperImpl",
      "com.torrelia.calrevel.DataBinderMapperImpl",
      "com.torrelia.login.DataBinderMapperImpl",
  };

  DataBinderMapperImpl() {
    for (String name : MODULE_MAPPERS) {
      try {
        addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        // not part of this build
      }
    }
  }
}
