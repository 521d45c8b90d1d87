package ui.album;

/**
 * 分数计算器
 **/
public interface ItemScorer<T> {
    // 获取分数
    int score(T t, int pos);
}
