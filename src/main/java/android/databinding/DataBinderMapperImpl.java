package android.databinding;

/**
 * The mapper DataBindingUtil creates, as the data binding compiler generates it: the app's mapper, which
 * chains the base library's and the adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torvador.lvnuo.DataBinderMapperImpl());
    }
}
