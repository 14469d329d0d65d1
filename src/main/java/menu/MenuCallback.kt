package menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** AppCompat's menu presenter callback under the name app.core.ComponentHelpers implements. */
typealias MenuCallback = MenuPresenter.Callback

/** AppCompat's MenuBuilder, the menu the callback receives. */
typealias MenuPanel = MenuBuilder
