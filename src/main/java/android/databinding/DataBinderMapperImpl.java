package android.databinding;

/**
 * The entry mapper that DataBindingUtil loads; the data-binding compiler would generate it.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.draledor.travel.DataBinderMapperImpl());
    }
}
