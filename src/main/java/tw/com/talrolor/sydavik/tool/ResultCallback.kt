package tw.com.talrolor.sydavik.tool

/**
 * The completion of one request: the outcome and the parsed body (null unless Success).
 */
typealias ResultCallback<T> = (HttpTool.Result, T?) -> Unit
