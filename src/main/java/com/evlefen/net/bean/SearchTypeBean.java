package com.evlefen.net.bean;

/**
 * 有声书列表的筛选方式（字典 BooksSearchType）或排序方式（字典 BooksOrderType）
 */
public class SearchTypeBean extends BookTypeBean {
}
