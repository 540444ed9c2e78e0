// Backend stand-in: the public remote config the app reads at start.
package backend

fun Backend.installPublic() {
    route("GET", "/public/maintenance/remote-config.json", authorized = false) { _, _ ->
        Backend.Reply(200, remoteConfig.toByteArray())
    }
}
