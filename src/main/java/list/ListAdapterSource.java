package list;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 适配器的数据源
 */
public interface ListAdapterSource {

    /**
     * 无效位置
     */
    int INVALID_POSITION = -1;

    //是否还有更多数据
    boolean hasMore();

    //返回给定索引的项目列表
    @NonNull
    List<?> getSection(int index);

    //返回给定范围内的项目列表
    @NonNull
    List<?> getRange(int start, int length);

    //返回所有项目列表
    @NonNull
    List<?> getAllItems();

    //获取指定项目的索引位置
    int indexOfItem(Object item);

    //判断数据源是否为空
    boolean isEmpty();

    // 插入数据
    int insertItem(int index, Object data);

    //替换数据
    int replaceItem(int index, int fromPosition, Object data);

}
