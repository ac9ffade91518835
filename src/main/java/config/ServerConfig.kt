/*
 * Both values are fixed when ServerConfig is first touched, so setSandbox must be called before
 * that; later switches have no effect.
 */
package config

// 地址在首次访问时按沙盒开关确定
object ServerConfig {
    val baseUrl = if (SandboxSwitch.isSandbox) {
        "http://dev-api.example"
    } else {
        "https://api.example"
    }

    val host = if (SandboxSwitch.isSandbox) {
        "dev-api.example"
    } else {
        "api.example"
    }
}
