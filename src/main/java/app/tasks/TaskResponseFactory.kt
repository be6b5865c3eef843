package app.tasks

typealias TaskResponseFactory = scope.ScopeProvider
