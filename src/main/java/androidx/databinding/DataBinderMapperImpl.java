/*
 * Its package-private constructor registers the care viewer mapper, so only classes in
 * androidx.databinding can create it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, as the data binding compiler writes it for the app: the
 * app's own mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torrelia.care.viewer.DataBinderMapperImpl());
    }
}
