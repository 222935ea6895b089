/*
 * NONE marks the case where neither the riding nor the walking engine is set up.
 */
package unnamed

/**
 * 已初始化的导航引擎
 */
enum class NaviEngineType {
    NONE, BIKENAVI, WALKNAVI
}
