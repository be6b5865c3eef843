package bean

/** An entry of the Mine page's menu: its title and icon. */
data class MineButton(val title: String, val iconResource: Int)
